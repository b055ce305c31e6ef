/*
 * Exposes the map section's eleven views as typed fields: the consult tab row and tag row, the map
 * view with its detail list, the hot-consult block, and the store list with its more link. The
 * constructor fills twelve slots from the inflated tree, casts them into the fields and tags the
 * root with this binding. The layout has no variables, so the update hooks do nothing or return
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.house_second_map: quick-consult tabs and tags, the map with the nearby
 * facilities list, and the nearby stores.
 */
public class HouseSecondMapBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Slots 1 to 11 come from this table and slot 0 is the root, which gives the 12 passed to
        // mapBindings.
        VIEW_ID_TO_INDEX.put(R.id.tlHouse, 1);
        VIEW_ID_TO_INDEX.put(R.id.llConsultTags, 2);
        VIEW_ID_TO_INDEX.put(R.id.mapView, 3);
        VIEW_ID_TO_INDEX.put(R.id.rvMapDetail, 4);
        VIEW_ID_TO_INDEX.put(R.id.rlHotConsult, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvHotConsult, 6);
        VIEW_ID_TO_INDEX.put(R.id.rvMapConsult, 7);
        VIEW_ID_TO_INDEX.put(R.id.mapConsultLayout, 8);
        VIEW_ID_TO_INDEX.put(R.id.storeLayout, 9);
        VIEW_ID_TO_INDEX.put(R.id.tvStoreMore, 10);
        VIEW_ID_TO_INDEX.put(R.id.rvStore, 11);
    }

    @NonNull
    public final LinearLayout llConsultTags;

    /**
     * The field is a TextView, matching the cast of slot 8 below. If the layout changes this view
     * to another class, both the field and the cast must change with it.
     */
    @NonNull
    public final TextView mapConsultLayout;

    /**
     * The map view is only referenced here; this binding makes no calls on it.
     */
    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final LinearLayout rlHotConsult;

    @NonNull
    public final RecyclerView rvMapConsult;

    @NonNull
    public final RecyclerView rvMapDetail;

    @NonNull
    public final RecyclerView rvStore;

    @NonNull
    public final LinearLayout storeLayout;

    @NonNull
    public final TabLayout tlHouse;

    @NonNull
    public final TextView tvHotConsult;

    @NonNull
    public final TextView tvStoreMore;

    public HouseSecondMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_ID_TO_INDEX));
    }

    private HouseSecondMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. Slot 0, the root, gets no field.
        this.tlHouse = (TabLayout) bindings[1];
        this.llConsultTags = (LinearLayout) bindings[2];
        this.mapView = (TextureMapView) bindings[3];
        this.rvMapDetail = (RecyclerView) bindings[4];
        this.rlHotConsult = (LinearLayout) bindings[5];
        this.tvHotConsult = (TextView) bindings[6];
        this.rvMapConsult = (RecyclerView) bindings[7];
        this.mapConsultLayout = (TextView) bindings[8];
        this.storeLayout = (LinearLayout) bindings[9];
        this.tvStoreMore = (TextView) bindings[10];
        this.rvStore = (RecyclerView) bindings[11];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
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
