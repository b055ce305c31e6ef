package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_house_floor: the floor block of the second-hand detail body. It holds no views or variables of its own that the
 * code reads.
 */
public abstract class IncludeHouseFloorBinding extends ViewDataBinding {

    protected IncludeHouseFloorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
