package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.house_rent_store_card: the nearby stores.
 * Slot 0 is the root, found by its layout tag; the other slots come from the view-id table.
 */
public class HouseRentStoreCardBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tvMoreStores, 1);
        VIEW_ID_TO_INDEX.put(R.id.rvStores, 2);
    }

    @NonNull
    public final RecyclerView rvStores;

    @NonNull
    public final LinearLayout storeLayout;

    @NonNull
    public final TextView tvMoreStores;

    public HouseRentStoreCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private HouseRentStoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.storeLayout = (LinearLayout) bindings[0];
        this.tvMoreStores = (TextView) bindings[1];
        this.rvStores = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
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
