/*
 * Binds the map screen's layout to a HouseMapViewModel and keeps one label showing how many
 * communities the view model's LiveData holds. setViewModel invalidates everything and requests a
 * rebind. executeBindings clears the dirty bits, re-registers the communities LiveData in observer
 * slot 0 and formats its size into textView2. When that LiveData emits, onFieldChange marks the
 * binding dirty, so the next pass reformats the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.amap.api.maps.MapView;
import com.dalmevio.tangshan.model.vo.MapSearchVO;
import com.galveren.basic_lib.views.shadowlayout.QJConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import java.util.List;

import app.map.location.HouseMapViewModel;

/**
 * Binds activity_house_map: textView2 counts viewModel.communities. Slot 0 is the root
 * (drawerLayout); the map, back and locate icons, search box, tabs and bottom panel come from the
 * view-id table. The layout holds only the views the map screen uses, so the binding's other
 * fields stay null. Live data slot 0 is communities. Dirty bits: 0x1 communities, 0x2 full
 * invalidation.
 */
public class HouseMapBindingImpl extends HouseMapBinding {
    /**
     * mapBindings puts the view carrying each id at the given index of its array. The private
     * constructor then casts each index to the type its superclass slot expects.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.mapView, 1);
        VIEW_ID_TO_INDEX.put(R.id.imageView1, 2);
        VIEW_ID_TO_INDEX.put(R.id.textView1, 3);
        VIEW_ID_TO_INDEX.put(R.id.tabLayout, 4);
        VIEW_ID_TO_INDEX.put(R.id.imageView2, 5);
        VIEW_ID_TO_INDEX.put(R.id.bottomLayout, 6);
        VIEW_ID_TO_INDEX.put(R.id.textView2, 7);
    }

    /**
     * Starting with every bit set makes the binding count as pending until the constructor's
     * invalidateAll stores 0x2.
     */
    private long mDirtyFlags = -1L;

    public HouseMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root at index 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_TO_INDEX));
    }

    private HouseMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot that updateLiveDataRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1, null, null, null, null, null, null, null, null, null, null,
                (DrawerLayout) bindings[0], null, (ImageView) bindings[2], (ImageView) bindings[5], null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, (QJConstraintLayout) bindings[6], null, null,
                (MapView) bindings[1], null, (TabLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[7],
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // Clears the layout's tag on the root before setRootTag stores this binding there.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HouseMapViewModel viewModel) {
        this.viewModel = viewModel;
        // A whole invalidation, rather than a single bit, makes the next pass redo every step and
        // move the LiveData registration to the new instance.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((HouseMapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in the watched slot sets 0x1 and returns true, which tells ViewDataBinding to
        // schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are only cleared, never tested, so every pass runs all steps below. A change
        // arriving after this point sets a bit again and causes another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LiveData<List<MapSearchVO>> communities = viewModel == null ? null : viewModel.getCommunities();
        // Re-registering on each pass swaps the observer when the LiveData is replaced. Passing
        // null, because the view model is null, just unregisters slot 0.
        updateLiveDataRegistration(0, communities);
        List<MapSearchVO> list = communities == null ? null : communities.getValue();
        // With a list of 3 communities, the string map_house_communities is formatted with 3. A
        // null view model, a null LiveData or a null value clears the text to null.
        TextViewBindingAdapter.setText(textView2, list == null ? null
                : getRoot().getContext().getString(R.string.map_house_communities, list.size()));
    }
}
