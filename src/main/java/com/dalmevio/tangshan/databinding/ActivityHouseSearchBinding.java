/*
 * Keeps the search box and the history panel in step with a HouseSearchViewModel. setViewModel,
 * invalidateAll and LiveData changes reported through onFieldChange set flag bits and request a
 * rebind. executeBindings re-registers both LiveData objects and writes only the parts whose bits
 * are set. On a view-model change it also reattaches the text watcher and the clear-history click.
 * Typing flows back through the inverse listener into keyText, which completes the two-way
 * binding.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.home.house_search.HouseSearchViewModel;
import com.dalmevio.tangshan.views.FlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.activity_house_search. Its variable viewModel binds the search box
 * two-way to keyText, shows the history panel while historyVisible is true, and clears the
 * history from the panel's delete icon. Flag bits: 1 keyText (LiveData slot 0), 2 historyVisible
 * (LiveData slot 1), 4 the view model.
 */
public class ActivityHouseSearchBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the indexes cast in the private constructor and stay below the count
     * of 8 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.etSearch, 1);
        VIEW_ID_TO_INDEX.put(R.id.searchCancel, 2);
        VIEW_ID_TO_INDEX.put(R.id.tlHouse, 3);
        VIEW_ID_TO_INDEX.put(R.id.llHistory, 4);
        VIEW_ID_TO_INDEX.put(R.id.ivClearHistory, 5);
        VIEW_ID_TO_INDEX.put(R.id.LvHistory, 6);
        VIEW_ID_TO_INDEX.put(R.id.rvSearch, 7);
    }

    @NonNull public final EditText etSearch;
    @NonNull public final TextView searchCancel;
    @NonNull public final TabLayout tlHouse;
    @NonNull public final LinearLayout llHistory;
    @NonNull public final ImageView ivClearHistory;
    @NonNull public final FlowLayout LvHistory;
    @NonNull public final RecyclerView rvSearch;

    @Nullable
    protected HouseSearchViewModel mViewModel;

    /**
     * Starts with all bits set, so the first pending check finds work.
     */
    private long dirtyFlags = -1L;

    /**
     * The text watcher calls this on every edit. It pushes the box text into keyText and does
     * nothing while no view model is set.
     */
    private final InverseBindingListener etSearchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            HouseSearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // keyText's observer then sets bit 1, and the rebind writes the same text back;
                // TextViewBindingAdapter.setText skips text that has not changed, which ends the
                // loop.
                viewModel.getKeyText().setValue(etSearch.getText().toString());
            }
        }
    };

    public ActivityHouseSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_TO_INDEX));
    }

    private ActivityHouseSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: live-data slot 0 observes keyText and slot 1 observes historyVisible.
        super(bindingComponent, root, 2);
        this.etSearch = (EditText) bindings[1];
        this.searchCancel = (TextView) bindings[2];
        this.tlHouse = (TabLayout) bindings[3];
        this.llHistory = (LinearLayout) bindings[4];
        this.ivClearHistory = (ImageView) bindings[5];
        this.LvHistory = (FlowLayout) bindings[6];
        this.rvSearch = (RecyclerView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable HouseSearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 alone still refreshes both views, since the masks 5 and 6 each include it.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public HouseSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((HouseSearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 7 sets all three bits, so every step in executeBindings runs.
            dirtyFlags = 7L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The shift maps slot 0 to bit 1 and slot 1 to bit 2; any other slot is ignored and
        // returns false.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HouseSearchViewModel viewModel = mViewModel;
        LiveData<String> keyText = viewModel == null ? null : viewModel.getKeyText();
        LiveData<Boolean> historyVisible = viewModel == null ? null : viewModel.getHistoryVisible();
        // Registration runs on every pass so the observed LiveData follows the current view model;
        // a null value unregisters the slot.
        updateLiveDataRegistration(0, keyText);
        updateLiveDataRegistration(1, historyVisible);
        if ((flags & 5L) != 0) {
            TextViewBindingAdapter.setText(etSearch, keyText == null ? null : keyText.getValue());
        }
        if ((flags & 6L) != 0) {
            // A null view model, null LiveData, a null value or false all hide the panel; only
            // true shows it.
            boolean visible = historyVisible != null && Boolean.TRUE.equals(historyVisible.getValue());
            llHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if ((flags & 4L) != 0) {
            // Runs only when the view model changed; the adapter replaces the previous watcher
            // rather than adding another one.
            TextViewBindingAdapter.setTextWatcher(etSearch, null, null, null, etSearchTextAttrChanged);
            // The lambda captures the view model read at the start of this pass, so after a later
            // setViewModel the icon points at the new model only once the rebind runs.
            ivClearHistory.setOnClickListener(viewModel == null ? null : v -> viewModel.clearHistory());
        }
    }
}
