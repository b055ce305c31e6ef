package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmevio.tangshan.model.vo.MapSearchVO;
import com.shaoxing.zzhf.R;

/**
 * Binds item_search_map to mapSearch: the community name, its address, the number of houses of
 * the searched type (distanceText, tvHouseNum: the search knows no position to measure from) and
 * the average price. Slot 0 is the root; the others come from the view-id table. Dirty bits: 0x1
 * mapSearch, 0x2 full invalidation. BR has no id for mapSearch, so it is set through
 * setMapSearch only.
 */
public class ItemSearchMapBindingImpl extends ItemSearchMapBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tvName, 1);
        VIEW_ID_TO_INDEX.put(R.id.tvAddress, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvHouseNum, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvPrice, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemSearchMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ItemSearchMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setMapSearch(@Nullable MapSearchVO mapSearch) {
        this.mMapSearch = mapSearch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MapSearchVO mapSearch = this.mMapSearch;
        if (mapSearch != null) {
            TextViewBindingAdapter.setText(nameText, mapSearch.communityName);
            TextViewBindingAdapter.setText(addressText, mapSearch.address);
            TextViewBindingAdapter.setText(distanceText, distanceText.getContext().getString(R.string.map_search_house_num,
                    mapSearch.houseNum == null ? 0 : mapSearch.houseNum));
            TextViewBindingAdapter.setText(priceText, mapSearch.avgPrice);
        }
    }
}
