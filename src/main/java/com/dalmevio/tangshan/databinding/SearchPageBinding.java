/*
 * Keeps the search box and the history block in step with live data that the subclass supplies
 * through the abstract hooks. Data flows in through executeBindings, which registers and reads
 * both live data. Edits flow out through a TextWatcher into keyword, and clear-history clicks go
 * to clearHistory. onFieldChange and invalidateAll set dirty bits, and executeBindings clears
 * them.
 */
package com.dalmevio.tangshan.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.views.FlowLayout;
import com.shaoxing.zzhf.R;

import java.util.Objects;

/**
 * What the commute search page's binding (activity_commute_search) rests on: etSearch
 * is bound both ways to the view model's keyword, llHistory shows while historyVisible is true,
 * ivClearHistory clears the history. Slot 0 is the root; the others come from the view-id table.
 * Live data slots: 0 historyVisible, 1 keyword. Dirty bits: 0x1, 0x2 for them, 0x4 full
 * invalidation.
 */
public abstract class SearchPageBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.etSearch, 1);
        VIEW_ID_TO_INDEX.put(R.id.searchCancel, 2);
        VIEW_ID_TO_INDEX.put(R.id.llHistory, 3);
        VIEW_ID_TO_INDEX.put(R.id.ivClearHistory, 4);
        VIEW_ID_TO_INDEX.put(R.id.LvHistory, 5);
        VIEW_ID_TO_INDEX.put(R.id.rvSearch, 6);
    }

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView searchCancel;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final View ivClearHistory;

    @NonNull
    public final FlowLayout LvHistory;

    @NonNull
    public final RecyclerView rvSearch;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    protected SearchPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private SearchPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the live data registered at 0 and 1 in executeBindings.
        super(bindingComponent, root, 2);
        this.etSearch = (EditText) bindings[1];
        this.searchCancel = (TextView) bindings[2];
        this.llHistory = (LinearLayout) bindings[3];
        this.ivClearHistory = (View) bindings[4];
        this.LvHistory = (FlowLayout) bindings[5];
        this.rvSearch = (RecyclerView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MutableLiveData<String> keyword = keyword();
                // The equality check stops a loop: typing "ab" sets keyword to "ab", the rebind
                // finds the box already shows "ab" and skips setText, so the watcher does not fire
                // again.
                if (keyword != null && !Objects.equals(keyword.getValue(), s.toString())) {
                    keyword.setValue(s.toString());
                }
            }
        });
        // The click is only forwarded to the subclass; the binding itself keeps no history.
        ivClearHistory.setOnClickListener(v -> clearHistory());
        invalidateAll();
    }

    @Nullable
    protected abstract MutableLiveData<String> keyword();

    @Nullable
    protected abstract LiveData<Boolean> historyVisible();

    protected abstract void clearHistory();

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            // Marks the slot that changed; for example, keyword in slot 1 sets 0x2. Returning true
            // makes the library schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before reading, so a change that arrives during this pass sets a
            // bit again and causes another pass; every pass rewrites both views, whichever bit was
            // set.
            mDirtyFlags = 0;
        }
        LiveData<Boolean> historyVisible = historyVisible();
        // Registration is redone on each pass, so a different LiveData returned by the hook
        // replaces the old observer; a null hook result unregisters the slot and hides the history
        // block.
        updateLiveDataRegistration(0, historyVisible);
        llHistory.setVisibility(historyVisible != null && Boolean.TRUE.equals(historyVisible.getValue()) ? View.VISIBLE : View.GONE);
        MutableLiveData<String> keyword = keyword();
        updateLiveDataRegistration(1, keyword);
        // A null keyword, or a null value, shows as an empty box.
        String text = keyword == null || keyword.getValue() == null ? "" : keyword.getValue();
        if (!text.equals(etSearch.getText().toString())) {
            etSearch.setText(text);
        }
    }
}
