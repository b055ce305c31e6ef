package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_agent_visit_feedback: the visit feedback block of the rent detail body. It holds no views or variables of its own that the
 * code reads.
 */
public abstract class HouseDetailBannerBinding extends ViewDataBinding {

    protected HouseDetailBannerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
