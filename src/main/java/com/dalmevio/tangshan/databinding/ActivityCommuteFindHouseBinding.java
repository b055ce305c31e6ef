/*
 * Keeps tvAddress in step with the address LiveData of a CommuteViewModel. Setting the view model
 * or invalidating sets a dirty bit and requests a rebind. executeBindings then re-reads the
 * LiveData and registers it in live-data slot 0, so later changes come back through onFieldChange.
 * It then writes the current value to tvAddress. The other six views are only held for the
 * activity to use.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalmevio.tangshan.controller.map.commute.CommuteViewModel;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binds activity_commute_find_house to its CommuteViewModel: tvAddress shows viewmodel.address.
 * Slot 0 is the root; the others come from the view-id table. Live data slot 0 is address.
 * Dirty bits: 0x1 address, 0x2 full invalidation.
 */
public class ActivityCommuteFindHouseBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the indexes cast in the private constructor and stay below the count
     * of 7 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.v, 1);
        VIEW_ID_TO_INDEX.put(R.id.ivBack, 2);
        VIEW_ID_TO_INDEX.put(R.id.llAddrContent, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvAddress, 4);
        VIEW_ID_TO_INDEX.put(R.id.seekBar, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvRent, 6);
    }

    @NonNull
    public final View v;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAddrContent;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvRent;

    @Nullable
    private CommuteViewModel viewmodel;

    /**
     * Starts with all bits set, so the binding counts as pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommuteFindHouseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ActivityCommuteFindHouseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: live-data slot 0 holds the observed address.
        super(bindingComponent, root, 1);
        this.v = (View) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.llAddrContent = (LinearLayout) bindings[3];
        this.tvAddress = (TextView) bindings[4];
        this.seekBar = (SeekBar) bindings[5];
        this.tvRent = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind, so tvAddress gets filled once a view model is present.
        invalidateAll();
    }

    public void setViewmodel(@Nullable CommuteViewModel viewmodel) {
        this.viewmodel = viewmodel;
        // Any view-model change forces a full rebind, which also swaps the observed address
        // LiveData for the new model's.
        invalidateAll();
    }

    @Nullable
    public CommuteViewModel getViewmodel() {
        return viewmodel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewmodel == variableId) {
            setViewmodel((CommuteViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR; executeBindings ignores which bits are set, so any
            // nonzero value means a full pass.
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
        synchronized (this) {
            // Every field change, whatever its slot, marks the address dirty. Returning true makes
            // the framework schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the read, so a change that arrives during the bind sets
            // them again and leads to another pass.
            mDirtyFlags = 0;
        }
        // With a null view model the address is null, which unregisters slot 0 and clears the
        // text.
        LiveData<String> address = viewmodel == null ? null : viewmodel.getAddress();
        updateLiveDataRegistration(0, address);
        TextViewBindingAdapter.setText(tvAddress, address == null ? null : address.getValue());
    }
}
