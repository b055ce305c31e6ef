/*
 * Implements the new-house detail binding. The constructor finds the views and the three included
 * bindings in one tree walk. Setters and LiveData changes set bits in mDirtyFlags, and
 * executeBindings, run later, clears those bits and applies only the affected parts. The title
 * comes from the view model's topInformation LiveData, registered as local field 0 so its changes
 * return through onFieldChange. Invalidation, lifecycle-owner and execution calls are all
 * forwarded to the header, content and agent bar bindings so they move with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalmevio.tangshan.controller.house.house_detail.HouseNewDetailActivity;
import com.dalmevio.tangshan.model.vo.house_detail.NewHouseTopInformationResultVO;
import com.dalmevio.tangshan.views.ObservableNestedScrollView;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import lib.tangshan.app.controller.house.detail.model.NewHouseViewModel;

/**
 * Binds activity_house_detail_new: content.houseTitle shows viewModel.topInformation.title, and
 * the back, focus, share and message icons call the handler. Slots 0 to 7 are views found by
 * their binding tags (the root, the coordinator, the scroll view, the four icons, the agent bar's
 * frame); 8 to 10 are the included header, content and agent bar; 11 and 12 come from the
 * view-id table. Dirty bits: 0x1 topInformation, 0x2 viewModel, 0x4 handler, 0x8 full
 * invalidation.
 */
public class NewHouseBindingImpl extends NewHouseBinding {
    /**
     * Each setIncludes entry names the parent slot holding the include tag, the slot the child
     * binding is stored in, and the child's layout.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(13);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"new_house_header"}, new int[]{8},
                new int[]{R.layout.new_house_header});
        INCLUDES.setIncludes(2, new String[]{"new_house_content"}, new int[]{9},
                new int[]{R.layout.new_house_content});
        INCLUDES.setIncludes(7, new String[]{"new_house_agent_bar"}, new int[]{10},
                new int[]{R.layout.new_house_agent_bar});
        VIEW_ID_TO_INDEX.put(R.id.toolbar, 11);
        VIEW_ID_TO_INDEX.put(R.id.unreadCount, 12);
    }

    /**
     * Starts as all ones, so the binding counts as pending before invalidateAll runs. Every read
     * and write is done under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public NewHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private NewHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (NewHouseAgentBarBinding) bindings[10], (ImageView) bindings[3],
                (NewHouseContentBinding) bindings[9], (ImageView) bindings[6], (NewHouseHeaderBinding) bindings[8],
                (ImageView) bindings[4], (ObservableNestedScrollView) bindings[2], (ImageView) bindings[5],
                (RelativeLayout) bindings[11], (TextView) bindings[12]);
        // Only slots 0 to 7 are views found by binding tag. Slots 8 to 10 hold bindings, and slots
        // 11 and 12 were found by id.
        for (int i = 0; i <= 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Registering each included binding makes this binding its container, so a rebind a child
        // requests is routed through this parent.
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        setContainedBinding(this.agentBar);
        setRootTag(root);
        // Setting the full-invalidation bit makes the first pass apply everything, including null
        // defaults when no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 matches both masks in executeBindings (0xb and 0xc), so
            // any other bit would add nothing.
            mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        content.invalidateAll();
        agentBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only when this level has nothing dirty; any child with pending
        // work makes the whole tree pending.
        return header.hasPendingBindings() || content.hasPendingBindings() || agentBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false.
            setViewModel((NewHouseViewModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((HouseNewDetailActivity.HouseActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable NewHouseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it, so several setter calls are applied in
        // one later pass.
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable HouseNewDetailActivity.HouseActionHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered by a binding is observed through a lifecycle owner, so each child
        // receives the same owner as this parent.
        header.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        agentBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the topInformation LiveData, and its changes arrive with fieldId
        // BR._all, so only the title bit is set. Any other pairing returns false, which requests
        // no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter that runs during execution keeps
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewHouseViewModel viewModel = this.viewModel;
        HouseNewDetailActivity.HouseActionHandler handler = this.handler;
        String title = null;
        // 0xb is 0x1 | 0x2 | 0x8. The title is recomputed when the LiveData, the view model or
        // everything changed, but not when only the handler changed (0x4).
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<NewHouseTopInformationResultVO> topInformation = viewModel != null ? viewModel.getTopInformation() : null;
            // Re-registers field 0 on each recompute, which moves observation to the new LiveData
            // when the view model is replaced. Passing null drops the registration.
            updateLiveDataRegistration(0, topInformation);
            // A null at any step (view model, LiveData, its value or the title) yields a null
            // title, for example before the first value is posted.
            NewHouseTopInformationResultVO info = topInformation != null ? topInformation.getValue() : null;
            title = info != null ? info.getTitle() : null;
            TextViewBindingAdapter.setText(this.content.houseTitle, title);
        }
        // 0xc is 0x4 | 0x8, so listeners change only with the handler or a full invalidation. A
        // null handler removes all four listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backIcon.setOnClickListener(handler != null ? handler::onBackClick : null);
            this.focusIcon.setOnClickListener(handler != null ? handler::onFocusClick : null);
            this.shareIcon.setOnClickListener(handler != null ? handler::onShareClick : null);
            this.messageIcon.setOnClickListener(handler != null ? handler::onMessageClick : null);
        }
        // The children run after this level, so their pending work is flushed in the same pass.
        executeBindingsOn(header);
        executeBindingsOn(content);
        executeBindingsOn(agentBar);
    }
}
