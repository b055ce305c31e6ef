package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_house_owner: the agent block of the rent detail body. It holds no views or variables of its own that the
 * code reads.
 */
public abstract class HouseDetailAgentBinding extends ViewDataBinding {

    protected HouseDetailAgentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
