/*
 * Lets callers handle the rent filter header as a HouseFilterBinding. The constructor hands
 * everything to that parent, and bind attaches a binding to a view already inflated from
 * view_house_on_rent.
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
 * Binding for view_house_on_rent, the filter header of the houses for rent (see HouseFilterBinding).
 */
public class HouseOnRentBinding extends HouseFilterBinding {

    public HouseOnRentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public static HouseOnRentBinding bind(@NonNull View view) {
        // The cast only succeeds if the binding library creates a HouseOnRentBinding for
        // view_house_on_rent; any other binding class for that layout makes this throw
        // ClassCastException.
        return (HouseOnRentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_house_on_rent);
    }
}
