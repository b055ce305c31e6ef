/*
 * Attaches a binding to its layout root that has no views, variables or observed fields. Its
 * binding methods therefore do nothing, report nothing pending and accept no variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds fragment_new_house_type, the page a floor-plan tab shows when it has no rooms: only the
 * root (slot 0). No variables.
 */
public class FragmentNewHouseTypeBindingImpl extends FragmentNewHouseTypeBinding {

    public FragmentNewHouseTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields and no invalidateAll call, because there is nothing to bind.
        super(bindingComponent, root, 0);
        root.setTag(null);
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
