/*
 * Attaches the agent search layout's nine views to the generated base binding. Its one variable is
 * stored by its setter without marking anything dirty, and every other hook returns false or does
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.views.FlowLayout;
import com.shaoxing.zzhf.R;

import app.ui.agent.search.SearchInfo;

/**
 * Binds activity_agent_search: slot 0 is the root, found by its layout tag; the views come from
 * the view-id table. No expression reads searchInfo, so setting it only stores it.
 */
public class ActivityAgentSearchBindingImpl extends ActivityAgentSearchBinding {
    /**
     * Slots 1 to 9 match the base constructor's argument order, so changing a number here casts a
     * different view.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tagFlow, 1);
        VIEW_ID_TO_INDEX.put(R.id.searchInput, 2);
        VIEW_ID_TO_INDEX.put(R.id.clearIcon, 3);
        VIEW_ID_TO_INDEX.put(R.id.backIcon, 4);
        VIEW_ID_TO_INDEX.put(R.id.searchIcon, 5);
        VIEW_ID_TO_INDEX.put(R.id.historyContainer, 6);
        VIEW_ID_TO_INDEX.put(R.id.historyList, 7);
        VIEW_ID_TO_INDEX.put(R.id.emptyText, 8);
        VIEW_ID_TO_INDEX.put(R.id.hotText, 9);
    }

    public ActivityAgentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: the root at 0 and the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_ID_TO_INDEX));
    }

    private ActivityAgentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FlowLayout) bindings[1], (EditText) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6],
                (RecyclerView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setSearchInfo(@Nullable SearchInfo searchInfo) {
        // No rebind is requested, so no view changes when searchInfo is replaced.
        mSearchInfo = searchInfo;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values passed this way are not stored; setSearchInfo is
        // the only path that keeps one.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // This is never pending, since nothing is tracked.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, as the 0 passed to the base constructor declares.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
