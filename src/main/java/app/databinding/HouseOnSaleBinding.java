/*
 * Lets callers handle the sale filter header as a HouseFilterBinding. The constructor hands
 * everything to that parent, and bind attaches a binding to a view already inflated from
 * view_house_on_sale.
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
 * Binding for view_house_on_sale, the filter header of the houses on sale (see HouseFilterBinding).
 */
public class HouseOnSaleBinding extends HouseFilterBinding {

    public HouseOnSaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public static HouseOnSaleBinding bind(@NonNull View view) {
        // The cast only succeeds if the binding library creates a HouseOnSaleBinding for
        // view_house_on_sale; any other binding class for that layout makes this throw
        // ClassCastException.
        return (HouseOnSaleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_house_on_sale);
    }
}
