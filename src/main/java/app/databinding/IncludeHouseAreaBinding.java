package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_house_area: the area block of the second-hand detail body. It holds no views or variables of its own that the
 * code reads.
 */
public abstract class IncludeHouseAreaBinding extends ViewDataBinding {

    protected IncludeHouseAreaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
