/*
 * Wraps the inflated background layout as a binding that holds only its root view. The constructor
 * maps one slot, clears the root's layout tag and registers the binding on the root, and every
 * other override reports no variables, no pending work and no field changes.
 */
package com.dalmevio.tangshan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_tripartite_accredit (the privacy screen's background). Slot 0 is
 * the root; it has no variables and no views with ids.
 */
public class ActivityTripartiteAccreditBinding extends ViewDataBinding {

    public ActivityTripartiteAccreditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 1 covers just the root; null includes and a null id table mean no other
        // view is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityTripartiteAccreditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
