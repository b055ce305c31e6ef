/*
 * Connects the second-hand info layout to its two variables, presenter and houseInfo, and passes
 * houseInfo on to the included top block's own binding. Each setter sets a dirty bit and requests
 * a rebind. executeBindings takes a snapshot of the bits under the lock and clears them. It then
 * hands mHouseInfo to detailBlock when houseInfo or a full invalidation is pending, and runs
 * detailBlock's pending bindings in the same pass. The lifecycle owner and invalidateAll are
 * forwarded to detailBlock, so the included block observes and refreshes together with this
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import app.ui.house.detail.viewmodel.HouseSaleViewModel;

/**
 * Binds house_detail_second_info inside the second-hand screen's content: houseInfo goes on to
 * the top block (detailBlock, include_house_second_top) as its viewModel. The layout holds only
 * that block; the screen's content shows the others (map, relation, community, description), so
 * their fields are null. Slot 0 is the root, 1 the included top block. Dirty bits: 0x1 presenter,
 * 0x2 houseInfo, 0x4 all.
 */
public class HouseDetailSecondInfoBindingImpl extends HouseDetailSecondInfoBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(2);

    static {
        // The include hangs off the view at slot 0 and its binding lands at index 1, which the
        // private constructor casts to IncludeHouseSecondTopBinding.
        INCLUDES.setIncludes(0, new String[]{"include_house_second_top"}, new int[]{1},
                new int[]{R.layout.include_house_second_top});
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public HouseDetailSecondInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private HouseDetailSecondInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, null, null, (IncludeHouseSecondTopBinding) bindings[1], null, null,
                null, null, null, null, null, null, null, null, null, null, null, null);
        ((View) bindings[0]).setTag(null);
        // Links detailBlock to this binding, so a rebind that detailBlock requests is routed
        // through this one.
        setContainedBinding(this.detailBlock);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable HouseSecondDetailActivity.ActionHandler presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // No step of executeBindings reads mPresenter or bit 0x1, so this pass only reruns
            // detailBlock's own pending bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setHouseInfo(@Nullable HouseSaleViewModel houseSaleViewModel) {
        this.mHouseInfo = houseSaleViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.houseInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((HouseSecondDetailActivity.ActionHandler) variable);
        } else if (BR.houseInfo == variableId) {
            setHouseInfo((HouseSaleViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone stands for a full refresh.
            mDirtyFlags = 0x4L;
        }
        detailBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding has bits pending, and otherwise asks detailBlock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return detailBlock.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock means a setter call after this point sets bits for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // For example, setHouseInfo leaves 0x2, and 0x2 & 0x6 is nonzero, so the view model is
        // passed. A lone setPresenter leaves 0x1, and 0x1 & 0x6 is 0, so nothing is passed.
        if ((dirtyFlags & 0x6L) != 0) {
            detailBlock.setViewModel(mHouseInfo);
        }
        executeBindingsOn(detailBlock);
    }
}
