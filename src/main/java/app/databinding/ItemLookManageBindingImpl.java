/*
 * Wraps the six text views of item_look_manage in typed fields with no data binding. The root is
 * mapped only so its tag can be cleared and is not kept as a field, and the binding hooks do
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shaoxing.zzhf.R;

/**
 * Binds item_look_manage: slot 0 is the root, found by its layout tag; the six texts come from
 * the view-id table. The layout has no variables.
 */
public class ItemLookManageBindingImpl extends ItemLookManageBinding {
    /**
     * Slots 1 to 6 by view id. This order is also the constructor's argument order, from the name
     * first to the count last.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.nameText, 1);
        VIEW_ID_TO_INDEX.put(R.id.statusText, 2);
        VIEW_ID_TO_INDEX.put(R.id.dateText, 3);
        VIEW_ID_TO_INDEX.put(R.id.addressText, 4);
        VIEW_ID_TO_INDEX.put(R.id.priceText, 5);
        VIEW_ID_TO_INDEX.put(R.id.countText, 6);
    }

    public ItemLookManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ItemLookManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is left out of the superclass call, so only slots 1 to 6 become fields.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * The layout has no variables, so every id is refused.
     */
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
