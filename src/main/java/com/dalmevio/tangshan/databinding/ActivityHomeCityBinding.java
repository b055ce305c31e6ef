/*
 * Holds typed references to the back button, current-city row, relocation row, location views and
 * city list of its layout. The public constructor has mapBindings collect eight slots from the
 * root through the view-id table. The private constructor casts slots 1 to 7 into the final
 * fields. With no variables and no expressions, every binding hook is a no-op.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.activity_home_city. Slot 0 is the root; the other slots come from the
 * view-id table. It has no variables.
 */
public class ActivityHomeCityBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the indexes cast in the private constructor and stay below the count
     * of 8 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.ivBack, 1);
        VIEW_ID_TO_INDEX.put(R.id.llCurrentCity, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvCurrentCity, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvRelocation, 4);
        VIEW_ID_TO_INDEX.put(R.id.ivLocation, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvLocation, 6);
        VIEW_ID_TO_INDEX.put(R.id.rvCity, 7);
    }

    @NonNull public final ImageView ivBack;
    @NonNull public final LinearLayout llCurrentCity;
    @NonNull public final TextView tvCurrentCity;
    /**
     * Typed as LinearLayout; the cast in the private constructor throws ClassCastException if the
     * view under this id is of another type.
     */
    @NonNull public final LinearLayout tvRelocation;
    @NonNull public final ImageView ivLocation;
    @NonNull public final TextView tvLocation;
    @NonNull public final RecyclerView rvCity;

    public ActivityHomeCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_TO_INDEX));
    }

    private ActivityHomeCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.llCurrentCity = (LinearLayout) bindings[2];
        this.tvCurrentCity = (TextView) bindings[3];
        this.tvRelocation = (LinearLayout) bindings[4];
        this.ivLocation = (ImageView) bindings[5];
        this.tvLocation = (TextView) bindings[6];
        this.rvCity = (RecyclerView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected by returning false.
        return false;
    }

    /**
     * Nothing is ever pending, so executePendingBindings finds no work and the hooks below stay
     * empty.
     */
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
