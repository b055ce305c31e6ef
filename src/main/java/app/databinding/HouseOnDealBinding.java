/*
 * Binding for the dealt-house filter header. It adds nothing to HouseFilterBinding, whose
 * constructor maps the root and the three sort options.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

/**
 * Binding for view_house_on_deal, the filter header of the dealt houses (see HouseFilterBinding).
 */
public class HouseOnDealBinding extends HouseFilterBinding {

    public HouseOnDealBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    /**
     * Asks data binding, with the default component, to create the binding registered for
     * view_house_on_deal on this view. The cast assumes that binding is a HouseOnDealBinding.
     */
    public static HouseOnDealBinding bind(@NonNull View view) {
        return (HouseOnDealBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_house_on_deal);
    }
}
