/*
 * Wraps item_list_query_button in a binding with no data. The layout's root view is itself the
 * label TextView, so the binding has one slot, no view-id table and empty binding hooks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds item_list_query_button: its root is the label (slot 0). No variables.
 */
public class ItemListQueryButtonBindingImpl extends ItemListQueryButtonBinding {

    public ItemListQueryButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and a null id table, because the only view is the root, which is found by its
        // layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemListQueryButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // The root is the label, so this clears the marker tag on the same view the constructor
        // received.
        this.textButtonLabel.setTag(null);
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
