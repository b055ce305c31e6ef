/*
 * Holds the second-hand detail screen's views and three included bindings, and pushes two
 * variables into them through a dirty-flag cycle. Setters and LiveData callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the flags under the
 * lock, runs only the blocks whose mask overlaps them, and finally executes the included bindings.
 * Full invalidation sets a bit that is in every mask, so every block runs. The lifecycle owner and
 * invalidation are forwarded to the includes so they follow this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.dalmevio.tangshan.controller.house.detail.viewmodel.HouseSecondDetailViewModel;
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binds activity_house_detail_second (the second-hand detail): content.basicInfo (the first
 * commit's body, whose top block shows viewModel.headInfo) gets viewModel as houseInfo and the
 * actionHandler as presenter, content.relation.tvFocus follows viewModel.focus, and the toolbar
 * icons call the actionHandler. Slots 0 to 3 are views found by their binding tags (the root,
 * the coordinator, the scroll view, the agent bar's frame); 4 to 6 are the included app bar,
 * content and agent bar; the rest come from the view-id table. Dirty bits: 0x2 focus (LiveData
 * slot 1; slot 0 is no longer used, the top block observes headInfo), 0x4 viewModel, 0x8 actionHandler, 0x10 full invalidation.
 */
public class ActivityHouseDetailSecondBinding extends ViewDataBinding {
    /**
     * There are eighteen slots in total, and each setIncludes entry says which included layout
     * sits inside which parent slot.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(18);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // The app bar include lives inside slot 1's view and lands in slot 4. Content goes from 2
        // to 5 and the agent bar from 3 to 6, matching the casts in the constructor.
        INCLUDES.setIncludes(1, new String[]{"house_second_app_bar"}, new int[]{4},
                new int[]{R.layout.house_second_app_bar});
        INCLUDES.setIncludes(2, new String[]{"house_second_content"}, new int[]{5},
                new int[]{R.layout.house_second_content});
        INCLUDES.setIncludes(3, new String[]{"house_second_agent_bar"}, new int[]{6},
                new int[]{R.layout.house_second_agent_bar});
        // View ids fill slots 7 to 17, and each number must match the cast at the same index in
        // the private constructor.
        VIEW_ID_TO_INDEX.put(R.id.ivHouseStatus, 7);
        VIEW_ID_TO_INDEX.put(R.id.focusTag, 8);
        VIEW_ID_TO_INDEX.put(R.id.niceHouseTag, 9);
        VIEW_ID_TO_INDEX.put(R.id.toolbarLayout, 10);
        VIEW_ID_TO_INDEX.put(R.id.ivBack, 11);
        VIEW_ID_TO_INDEX.put(R.id.ivCollect, 12);
        VIEW_ID_TO_INDEX.put(R.id.ivContrast, 13);
        VIEW_ID_TO_INDEX.put(R.id.ivShare, 14);
        VIEW_ID_TO_INDEX.put(R.id.ivMessage, 15);
        VIEW_ID_TO_INDEX.put(R.id.tvUnread, 16);
        VIEW_ID_TO_INDEX.put(R.id.tabLayout, 17);
    }

    @NonNull
    public final HouseSecondAppBarBinding appBar;

    @NonNull
    public final HouseSecondAgentBarBinding bottomAgentBar;

    @NonNull
    public final HouseSecondContentBinding content;

    @NonNull
    public final TextView focusTag;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivContrast;

    @NonNull
    public final ImageView ivHouseStatus;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView niceHouseTag;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView tvUnread;

    /**
     * Read by executeBindings. A null view model passes null as houseInfo and drops the focus
     * LiveData registration.
     */
    @Nullable
    protected HouseSecondDetailViewModel mViewModel;

    /**
     * A null handler clears the toolbar click listeners and the presenter on the next bind.
     */
    @Nullable
    protected HouseSecondDetailActivity.ActionHandler mActionHandler;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x10 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityHouseDetailSecondBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ActivityHouseDetailSecondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots, the range that onFieldChange accepts.
        super(bindingComponent, root, 2);
        this.nestedScrollView = (NestedScrollView) bindings[2];
        this.appBar = (HouseSecondAppBarBinding) bindings[4];
        this.content = (HouseSecondContentBinding) bindings[5];
        this.bottomAgentBar = (HouseSecondAgentBarBinding) bindings[6];
        this.ivHouseStatus = (ImageView) bindings[7];
        this.focusTag = (TextView) bindings[8];
        this.niceHouseTag = (TextView) bindings[9];
        this.toolbarLayout = (LinearLayout) bindings[10];
        this.ivBack = (ImageView) bindings[11];
        this.ivCollect = (ImageView) bindings[12];
        this.ivContrast = (ImageView) bindings[13];
        this.ivShare = (ImageView) bindings[14];
        this.ivMessage = (ImageView) bindings[15];
        this.tvUnread = (TextView) bindings[16];
        this.tabLayout = (TabLayout) bindings[17];
        // Clears the layout tags by which mapBindings located slots 0 to 3.
        for (int i = 0; i <= 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Marks each include as contained, so a rebind it requests is routed through this binding.
        setContainedBinding(this.appBar);
        setContainedBinding(this.content);
        setContainedBinding(this.bottomAgentBar);
        setRootTag(root);
        // Queues a first full bind, so every block runs once even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. 0x10 is in every mask that executeBindings tests,
            // so all three blocks run anyway.
            mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so they rebind everything on the next pass.
        appBar.invalidateAll();
        content.invalidateAll();
        bottomAgentBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return appBar.hasPendingBindings() || content.hasPendingBindings() || bottomAgentBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller learns that the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((HouseSecondDetailViewModel) variable);
        } else if (BR.actionHandler == variableId) {
            setActionHandler((HouseSecondDetailActivity.ActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable HouseSecondDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 reruns the houseInfo and focus blocks (masks 0x14 and 0x16) but not the
            // click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setActionHandler(@Nullable HouseSecondDetailActivity.ActionHandler actionHandler) {
        this.mActionHandler = actionHandler;
        synchronized (this) {
            // Bit 0x8 reruns only the listener block, which has mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the includes is observed with the same lifecycle as
        // this binding.
        appBar.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        bottomAgentBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on slots 0 or 1 count. Slot 1 sets 0x2, which reruns the focus
        // block. Slot 0's 0x1 is in no mask, so it only makes hasPendingBindings true and lets the
        // includes execute.
        if (fieldId == BR._all && localFieldId <= 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseSecondDetailViewModel viewModel = this.mViewModel;
        HouseSecondDetailActivity.ActionHandler handler = this.mActionHandler;
        // Mask 0x14 runs on a new view model or on full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            this.content.basicInfo.setHouseInfo(viewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The slot 1 registration follows the current view model's LiveData, and passing null
            // unregisters the previous one.
            LiveData<TrueOrFalseVO> focus = viewModel != null ? viewModel.getFocus() : null;
            updateLiveDataRegistration(1, focus);
            TrueOrFalseVO state = focus != null ? focus.getValue() : null;
            // A null value leaves the text as it was rather than clearing it. For example, a
            // LiveData with no value yet keeps whatever text the view already had.
            if (state != null) {
                // isAttention picks house_focus_already when true and house_focus_now when false.
                this.content.relation.tvFocus.setText(state.isAttention() ? R.string.house_focus_already : R.string.house_focus_now);
            }
        }
        // Mask 0x18 rebuilds the listeners from the current handler, with each method reference
        // bound to that instance.
        if ((dirtyFlags & 0x18L) != 0) {
            this.ivBack.setOnClickListener(handler != null ? handler::onBackClick : null);
            this.ivMessage.setOnClickListener(handler != null ? handler::onMessageClick : null);
            this.ivCollect.setOnClickListener(handler != null ? handler::onFocusClick : null);
            this.ivContrast.setOnClickListener(handler != null ? handler::onContrastClick : null);
            this.ivShare.setOnClickListener(handler != null ? handler::onShareMenuClick : null);
            // The content's basicInfo include receives the same handler as its presenter.
            this.content.basicInfo.setPresenter(handler);
        }
        // The includes execute after this binding has pushed their new variables, so they bind
        // those values in the same pass.
        executeBindingsOn(appBar);
        executeBindingsOn(content);
        executeBindingsOn(bottomAgentBar);
    }
}
