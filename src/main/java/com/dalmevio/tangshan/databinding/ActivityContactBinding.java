/*
 * Gives typed handles to the refresh layout and contact list of the contacts screen. The public
 * constructor has mapBindings fill a three-slot array from the root using the view-id table. The
 * private constructor casts slots 1 and 2 into the public fields. The vm variable drives no
 * expression, so nothing is ever dirty and invalidation and binding are empty.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.mine.contacts.ContactViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.activity_contact: the refresh layout and the contact
 * list. The view model is only held. Slot 0 is the root; slots 1 and 2 come from the view-id table.
 */
public class ActivityContactBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the indexes cast in the private constructor and stay below the count
     * of 3 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.srlRefresh, 1);
        VIEW_ID_TO_INDEX.put(R.id.rvContact, 2);
    }

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final RecyclerView rvContact;

    @Nullable
    private ContactViewModel vm;

    public ActivityContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private ActivityContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.srlRefresh = (SmartRefreshLayout) bindings[1];
        this.rvContact = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public void setVm(@Nullable ContactViewModel vm) {
        this.vm = vm;
    }

    @Nullable
    public ContactViewModel getVm() {
        return vm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm id is accepted; any other id returns false so the caller knows the variable
        // was not applied.
        if (BR.vm == variableId) {
            setVm((ContactViewModel) variable);
            return true;
        }
        return false;
    }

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
