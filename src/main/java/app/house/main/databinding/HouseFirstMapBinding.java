/*
 * Data-binding holder for the map section layout: mapBindings fills three slots from the root and
 * the id table, and the private constructor keeps the two child views as fields. The root in slot
 * 0 gets no field of its own. No variables or observable fields exist, so each binding method is a
 * no-op.
 */
package app.house.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.TextureMapView;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.house_first_map: the map section.
 * Slot 0 is the root, found by its layout tag; the other slots come from the view-id table.
 */
public class HouseFirstMapBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.mapNearby, 1);
        VIEW_ID_TO_INDEX.put(R.id.mapView, 2);
    }

    @NonNull
    public final TextView mapNearby;

    @NonNull
    public final TextureMapView mapView;

    public HouseFirstMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus mapNearby and mapView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private HouseFirstMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields to track, which is why onFieldChange only returns false.
        super(bindingComponent, root, 0);
        this.mapNearby = (TextView) bindings[1];
        this.mapView = (TextureMapView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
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
