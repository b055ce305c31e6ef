/*
 * Typed binding for view_map_list_new that adds only a bind factory. Its views and behavior all
 * come from HouseFilterBinding.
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
 * Binding for view_map_list_new, the filter header of the map's new houses (see HouseFilterBinding).
 */
public class MapListBinding extends HouseFilterBinding {

    public MapListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public static MapListBinding bind(@NonNull View view) {
        // The cast holds only if the binding created for this layout is a MapListBinding.
        // Otherwise it throws ClassCastException.
        return (MapListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_map_list_new);
    }
}
