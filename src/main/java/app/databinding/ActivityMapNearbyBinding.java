/*
 * Drives the map page's loading spinner from the view model's LiveData. setViewModel and
 * invalidateAll schedule a rebind. executeBindings then re-reads viewModel.getLoading,
 * re-registers the observer in live data slot 0 and sets the spinner's visibility. When the
 * observed value changes, onFieldChange marks the loading bit and the framework rebinds again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalmevio.tangshan.controller.map.map_nearby.MapNearbyViewModel;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binding for activity_map_nearby: pbLoading shows while viewModel.loading is true. The other
 * views are reached by id (kotlinx.android.synthetic.main.activity_map_nearby). Slot 0 is the
 * root; live data slot 0 is loading. Dirty bits: 0x1 loading, 0x2 full invalidation.
 */
public class ActivityMapNearbyBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.pbLoading, 1);
    }

    @NonNull
    public final ProgressBar pbLoading;

    @Nullable
    private MapNearbyViewModel viewModel;

    private long mDirtyFlags = -1L;

    public ActivityMapNearbyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_TO_INDEX));
    }

    private ActivityMapNearbyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, used for the loading LiveData.
        super(bindingComponent, root, 1);
        this.pbLoading = (ProgressBar) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable MapNearbyViewModel viewModel) {
        this.viewModel = viewModel;
        // Swapping the view model marks everything dirty, so the next pass fetches loading again
        // from the new model.
        invalidateAll();
    }

    @Nullable
    public MapNearbyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MapNearbyViewModel) variable);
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
        synchronized (this) {
            // Any change from the single observed field marks loading dirty. Returning true tells
            // the framework to schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loading = viewModel == null ? null : viewModel.getLoading();
        // Replaces the observer on slot 0 with one on the current LiveData, or drops it when
        // loading is null. LiveData updates are only delivered once a lifecycle owner has been set
        // on this binding.
        updateLiveDataRegistration(0, loading);
        // Visible only for a value of exactly TRUE. A null model, null LiveData, null value or
        // false all give GONE; for example, a fresh LiveData with no value hides the bar.
        pbLoading.setVisibility(loading != null && Boolean.TRUE.equals(loading.getValue()) ? View.VISIBLE : View.GONE);
    }
}
