/*
 * Drives the community detail screen from a view model and an action handler. Each setter records
 * its input as a dirty bit and requests a rebind, and executeBindings applies only the parts those
 * bits affect. The view model's communityInfo LiveData is observed as local field 0, so its
 * updates come back in through onFieldChange. The parent writes the community name into the
 * content binding's text view and hands the view model to the nested info binding. It then runs
 * the content binding, so the nested work happens in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalmevio.tangshan.controller.house.house_detail.HouseCommunityDetailActivity;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityInfoResultVO;
import com.dalmevio.tangshan.views.ObservableNestedScrollView;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import app.main.core.ui.house.detail.viewmodel.CommunityDetailViewModel;

/**
 * Binds activity_house_detail_community: content.communityName shows
 * viewModel.communityInfo.communityName, content.info takes viewModel as its communityInfo, and
 * the back and focus icons call the handler. Slots 0
 * to 2 are the root, the coordinator and the scroll view (binding tags); 3 and 4 the included
 * header and content; 5 to 7 come from the view-id table. Dirty bits: 0x1 communityInfo, 0x2
 * viewModel, 0x4 handler, 0x8 full invalidation.
 */
public class HouseDetailCommunityBinding extends ViewDataBinding {
    /**
     * Eight slots: the root, coordinator and scroll view (found by binding tag), the two includes,
     * and three id-mapped views.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(8);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // The header layout is included inside slot 1's view and lands in slot 3. The content
        // layout sits inside slot 2's view and lands in slot 4.
        INCLUDES.setIncludes(1, new String[]{"house_detail_community_header"}, new int[]{3},
                new int[]{R.layout.house_detail_community_header});
        INCLUDES.setIncludes(2, new String[]{"house_detail_community_content"}, new int[]{4},
                new int[]{R.layout.house_detail_community_content});
        VIEW_ID_TO_INDEX.put(R.id.toolbar, 5);
        VIEW_ID_TO_INDEX.put(R.id.backIcon, 6);
        VIEW_ID_TO_INDEX.put(R.id.focusIcon, 7);
    }

    @NonNull
    public final HouseDetailCommunityHeaderBinding header;

    @NonNull
    public final HouseDetailCommunityContentBinding content;

    @NonNull
    public final ObservableNestedScrollView scrollView;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView focusIcon;

    @Nullable
    private CommunityDetailViewModel viewModel;

    @Nullable
    private HouseCommunityDetailActivity.CommunityActionHandler handler;

    private long mDirtyFlags = -1L;

    public HouseDetailCommunityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private HouseDetailCommunityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the communityInfo LiveData, registered in executeBindings under id 0.
        super(bindingComponent, root, 1);
        this.scrollView = (ObservableNestedScrollView) bindings[2];
        this.header = (HouseDetailCommunityHeaderBinding) bindings[3];
        this.content = (HouseDetailCommunityContentBinding) bindings[4];
        this.toolbar = (RelativeLayout) bindings[5];
        this.backIcon = (ImageView) bindings[6];
        this.focusIcon = (ImageView) bindings[7];
        // Slots 0 to 2 were found by binding tag, so their tags are cleared here. The id-mapped
        // slots need no clearing.
        for (int i = 0; i <= 2; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Marking the includes as contained routes a rebind request from either of them through
        // this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CommunityDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setHandler(@Nullable HouseCommunityDetailActivity.CommunityActionHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CommunityDetailViewModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((HouseCommunityDetailActivity.CommunityActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so LiveData registered by the nested bindings is observed with it.
        // The content binding passes it on to its info binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in every mask in executeBindings, so one full pass refreshes the name,
            // the info variable and the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Besides this binding's own bits, only the content binding is asked, and it in turn asks
        // its info binding.
        return content.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Only one field is observed, so the id is ignored and bit 0x1 is set. Returning true
            // requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xb combines communityInfo (0x1), viewModel (0x2) and full (0x8). For example, a new
        // communityInfo value sets only 0x1: this block runs, but the info and listener blocks do
        // not.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<CommunityInfoResultVO> communityInfo = viewModel != null ? viewModel.getCommunityInfo() : null;
            // Registering again on each pass moves the observer to the current view model's
            // LiveData, or drops it when the view model is null.
            updateLiveDataRegistration(0, communityInfo);
            CommunityInfoResultVO info = communityInfo != null ? communityInfo.getValue() : null;
            // A missing view model, LiveData value or community record gives null text.
            TextViewBindingAdapter.setText(this.content.communityName, info != null ? info.getCommunityName() : null);
        }
        // 0xa means viewModel or full. The info binding observes the LiveData itself, so a value
        // change alone does not need the view model passed again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.content.info.setCommunityInfo(viewModel);
        }
        // 0xc means handler or full. A null handler removes both click listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            HouseCommunityDetailActivity.CommunityActionHandler handler = this.handler;
            this.backIcon.setOnClickListener(handler != null ? handler::onBackClick : null);
            this.focusIcon.setOnClickListener(handler != null ? handler::onFocusClick : null);
        }
        // Runs last so the content binding, and through it the info binding, binds after receiving
        // the view model set above.
        executeBindingsOn(this.content);
    }
}
