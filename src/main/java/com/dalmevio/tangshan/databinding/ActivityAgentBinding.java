/*
 * Gives typed handles to the title bar, refresh layout and list of the agent screen. The public
 * constructor has mapBindings fill a four-slot array from the root view using the view-id table.
 * The private constructor casts slots 1 to 3 into the public fields. Since no expression reads the
 * view model, the invalidation, pending-check and binding hooks all do nothing.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.mine.agent.AgentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.activity_agent: the included title bar, the refresh layout and the agent
 * list. The view model is only held. Slot 0 is the root; slots 1 to 3 come from the view-id table.
 */
public class ActivityAgentBinding extends ViewDataBinding {
    /**
     * Each slot number here must match the index cast in the private constructor and stay below
     * the count of 4 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.clTitle, 1);
        VIEW_ID_TO_INDEX.put(R.id.srlRefresh, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvtable, 3);
    }

    @NonNull
    public final View titleBar;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final RecyclerView tvtable;

    @Nullable
    private AgentViewModel viewModel;

    public ActivityAgentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ActivityAgentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so onFieldChange never has a field
        // to report.
        super(bindingComponent, root, 0);
        this.titleBar = (View) bindings[1];
        this.srlRefresh = (SmartRefreshLayout) bindings[2];
        this.tvtable = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public AgentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((AgentViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * With no bound expressions there is never work to do, which is why this returns false and the
     * three hooks below are empty.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
