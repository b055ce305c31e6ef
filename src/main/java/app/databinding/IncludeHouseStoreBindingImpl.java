/*
 * Wraps the views of include_house_store in typed fields and binds no data. mapBindings fills a
 * seven-slot array from the inflated tree, the private constructor casts each slot to its view
 * type, and the binding hooks are empty because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

/**
 * Binds include_house_store: slot 0 is the root (storeLayout), the others come from the view-id
 * table. No variables.
 */
public class IncludeHouseStoreBindingImpl extends IncludeHouseStoreBinding {
    /**
     * Maps view ids to slots for the six non-root views. The slot number decides which cast in the
     * private constructor each view reaches.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.storeIcon, 1);
        VIEW_ID_TO_INDEX.put(R.id.storeContainer, 2);
        VIEW_ID_TO_INDEX.put(R.id.storeList, 3);
        VIEW_ID_TO_INDEX.put(R.id.storeName, 4);
        VIEW_ID_TO_INDEX.put(R.id.storeAddress, 5);
        VIEW_ID_TO_INDEX.put(R.id.storeMore, 6);
    }

    public IncludeHouseStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus slots 1 to 6 from the table. A slot added to the table
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private IncludeHouseStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (LinearLayout) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6]);
        // The root carried a tag only so mapBindings could find it. Clearing it means the binding
        // marker does not stay on the view.
        this.storeLayout.setTag(null);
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
