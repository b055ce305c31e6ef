/*
 * Builds the rent detail screen from three included child bindings plus its own toolbar and tag
 * views. Setting the view model or the handler ORs in a dirty bit and requests a rebind.
 * executeBindings then passes the view model down to content.rentInfo, rewires the four toolbar
 * click listeners, and runs the pending bindings of the header, content and agent bar.
 * Invalidation, pending checks and the lifecycle owner are forwarded to those three children as
 * well, so the children refresh together with this binding.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalmevio.tangshan.controller.house.house_detail.HouseRentDetailActivity;
import com.dalmevio.tangshan.feature.house.detail.viewmodel.HouseRentDetailViewModel;
import com.dalmevio.tangshan.views.ObservableNestedScrollView;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binds activity_house_detail_rent (the rent detail): the view model goes on to the body
 * (content.rentInfo, which shows the title and the same-community rent count), and the toolbar
 * icons call the handler. Slots 0 to 3 are views found by their binding tags (the root, the
 * coordinator, the scroll view, the agent bar's frame); 4 to 6 are the included header, content and agent bar; the
 * rest come from the view-id table. Dirty bits: 0x4 viewModel, 0x8 handler, 0x10 full invalidation.
 */
public class ActivityHouseDetailRentBinding extends ViewDataBinding {
    /**
     * Sixteen slots in all. Each setIncludes call names the tagged parent slot (1, 2 or 3) that
     * holds an include and the slot (4, 5 or 6) where its child binding lands.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(16);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"house_rent_header"}, new int[]{4},
                new int[]{R.layout.house_rent_header});
        INCLUDES.setIncludes(2, new String[]{"house_rent_content"}, new int[]{5},
                new int[]{R.layout.house_rent_content});
        INCLUDES.setIncludes(3, new String[]{"house_rent_agent_bar"}, new int[]{6},
                new int[]{R.layout.house_rent_agent_bar});
        // Id-table slots start at 7 because 0 to 6 are taken by tagged views and includes; all of
        // them must stay below the 16 passed to mapBindings.
        VIEW_ID_TO_INDEX.put(R.id.ivRentStatus, 7);
        VIEW_ID_TO_INDEX.put(R.id.focusTag, 8);
        VIEW_ID_TO_INDEX.put(R.id.niceHouseTag, 9);
        VIEW_ID_TO_INDEX.put(R.id.toolbar, 10);
        VIEW_ID_TO_INDEX.put(R.id.ivBack, 11);
        VIEW_ID_TO_INDEX.put(R.id.ivMessage, 12);
        VIEW_ID_TO_INDEX.put(R.id.tvUnread, 13);
        VIEW_ID_TO_INDEX.put(R.id.ivShare, 14);
        VIEW_ID_TO_INDEX.put(R.id.ivFocus, 15);
    }

    @NonNull
    public final HouseRentAgentBarBinding bottomBar;

    @NonNull
    public final HouseRentContentBinding content;

    @NonNull
    public final TextView focusTag;

    @NonNull
    public final HouseRentHeaderBinding header;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFocus;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivRentStatus;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView niceHouseTag;

    @NonNull
    public final ObservableNestedScrollView scrollView;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvUnread;

    @Nullable
    protected HouseRentDetailViewModel mViewModel;

    @Nullable
    protected HouseRentDetailActivity.HouseActionHandler mHandler;

    /**
     * Starts with all bits set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityHouseDetailRentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ActivityHouseDetailRentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed here, so onFieldChange never fires for a real
        // field.
        super(bindingComponent, root, 0);
        this.scrollView = (ObservableNestedScrollView) bindings[2];
        this.header = (HouseRentHeaderBinding) bindings[4];
        this.content = (HouseRentContentBinding) bindings[5];
        this.bottomBar = (HouseRentAgentBarBinding) bindings[6];
        this.ivRentStatus = (ImageView) bindings[7];
        this.focusTag = (TextView) bindings[8];
        this.niceHouseTag = (TextView) bindings[9];
        this.toolbar = (RelativeLayout) bindings[10];
        this.ivBack = (ImageView) bindings[11];
        this.ivMessage = (ImageView) bindings[12];
        this.tvUnread = (TextView) bindings[13];
        this.ivShare = (ImageView) bindings[14];
        this.ivFocus = (ImageView) bindings[15];
        // Clears the binding tags on the four tagged views. This includes slots 1 and 3, which
        // only host includes and have no field of their own.
        for (int i = 0; i <= 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Each child is registered as contained, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit. Both masks below, 0x14 and 0x18, include it, so
            // executeBindings redoes both the view-model step and the handler step.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        content.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any child has work, so executePendingBindings is not skipped
        // when only a child changed.
        return header.hasPendingBindings() || content.hasPendingBindings() || bottomBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both the viewModel and handler ids are applied; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((HouseRentDetailViewModel) variable);
        } else if (BR.handler == variableId) {
            setHandler((HouseRentDetailActivity.HouseActionHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable HouseRentDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 selects only the content.rentInfo step in executeBindings and leaves the
            // toolbar listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setHandler(@Nullable HouseRentDetailActivity.HouseActionHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 0x8 selects only the toolbar-listener step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a setter that runs during the bind
            // marks new work instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseRentDetailViewModel viewModel = this.mViewModel;
        HouseRentDetailActivity.HouseActionHandler handler = this.mHandler;
        // Example: after setViewModel alone the flags are 0x4. 0x4 & 0x14 is nonzero while 0x4 &
        // 0x18 is zero, so only the view model is passed on.
        if ((dirtyFlags & 0x14L) != 0) {
            this.content.rentInfo.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null handler clears all four listeners, so the icons do nothing when tapped.
            this.ivBack.setOnClickListener(handler != null ? handler::onBack : null);
            this.ivFocus.setOnClickListener(handler != null ? handler::onCollect : null);
            this.ivShare.setOnClickListener(handler != null ? handler::onShare : null);
            this.ivMessage.setOnClickListener(handler != null ? handler::onMessage : null);
        }
        // The children bind after this binding's own steps, in the same pass.
        executeBindingsOn(header);
        executeBindingsOn(content);
        executeBindingsOn(bottomBar);
    }
}
