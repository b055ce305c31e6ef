/*
 * Connects the map search screen to its view model in both directions. Setting the view model, or
 * a change in either observed live data, sets a dirty bit and schedules executeBindings. That pass
 * re-registers both live data, shows or hides the history block and copies the keyword into the
 * search box. In the other direction, a text watcher pushes each edit into the keyword, and a
 * click on the clear icon calls clearHistory. Equality checks on both sides stop an edit from
 * bouncing back as a second setText or setValue.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.views.FlowLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import java.util.Objects;

import app.house.main.ui.map.search.MapSearchViewModel;

/**
 * Binds activity_map_search to its MapSearchViewModel: searchEdit (etSearch) both ways to
 * keyword, linearLayout (llHistory) shows while historyVisible is true, imageView3
 * (ivClearHistory) clears the history. Slot 0 is the root; the others come from the view-id table.
 * Live data slots: 0 historyVisible, 1 keyword. Dirty bits: 0x1, 0x2 for them, 0x4 the view model.
 */
public class MapSearchBindingImpl extends MapSearchBinding {
    /**
     * Slots 1 to 9 by view id. Slot 0, the root, is found by its tag.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.etSearch, 1);
        VIEW_ID_TO_INDEX.put(R.id.searchCancel, 2);
        VIEW_ID_TO_INDEX.put(R.id.llHistory, 3);
        VIEW_ID_TO_INDEX.put(R.id.textView2, 4);
        VIEW_ID_TO_INDEX.put(R.id.ivClearHistory, 5);
        VIEW_ID_TO_INDEX.put(R.id.LvHistory, 6);
        VIEW_ID_TO_INDEX.put(R.id.rvSearch, 7);
        VIEW_ID_TO_INDEX.put(R.id.imageView1, 8);
        VIEW_ID_TO_INDEX.put(R.id.imageView2, 9);
    }

    private long mDirtyFlags = -1L;

    public MapSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_ID_TO_INDEX));
    }

    private MapSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching live data slots 0 and 1 in
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2, (FlowLayout) bindings[6], (EditText) bindings[1],
                (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[5],
                (LinearLayout) bindings[3], (RecyclerView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every text change, including the setText in executeBindings. In
                // that case the text already equals the keyword, so no setValue follows and the
                // loop stops. With no view model set, typing changes only the box.
                if (viewModel != null && !Objects.equals(viewModel.getKeyword().getValue(), s.toString())) {
                    viewModel.getKeyword().setValue(s.toString());
                }
            }
        });
        // Clicks do nothing until a view model is set.
        imageView3.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.clearHistory();
            }
        });
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model id is accepted. Any other type passed under that id throws
        // ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MapSearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MapSearchViewModel viewModel) {
        // The model is stored before the bit is set, so the scheduled pass reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 (historyVisible) sets 0x1 and slot 1 (keyword) sets 0x2. Returning true makes
            // the library request a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared but never tested, so each pass redoes both views whichever bit
            // was set.
            mDirtyFlags = 0;
        }
        LiveData<Boolean> historyVisible = viewModel == null ? null : viewModel.getHistoryVisible();
        // Registering again on each pass moves the observer to the current model's live data. A
        // null model unregisters the slot.
        updateLiveDataRegistration(0, historyVisible);
        // The block shows only when the value is exactly true. A null or false value, or a missing
        // model, hides it with GONE.
        linearLayout.setVisibility(historyVisible != null && Boolean.TRUE.equals(historyVisible.getValue()) ? View.VISIBLE : View.GONE);
        MutableLiveData<String> keyword = viewModel == null ? null : viewModel.getKeyword();
        updateLiveDataRegistration(1, keyword);
        String text = keyword == null || keyword.getValue() == null ? "" : keyword.getValue();
        // Example: the user types "ab" and the watcher sets the keyword to "ab". That change
        // triggers a rebind, but the text already equals the box, so setText is skipped and the
        // cursor stays where it is.
        if (!text.equals(searchEdit.getText().toString())) {
            searchEdit.setText(text);
        }
    }
}
