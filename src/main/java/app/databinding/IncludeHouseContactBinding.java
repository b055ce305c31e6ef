package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_house_contact: the contact block of the second-hand detail body. It holds no views or variables of its own that the
 * code reads.
 */
public abstract class IncludeHouseContactBinding extends ViewDataBinding {

    protected IncludeHouseContactBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
