/*
 * Binds a filter header that has three sort-option TextViews and no variables. The constructor
 * walks the root once with the view-id table, stores the three views in final fields, clears the
 * root's tag and records this binding on the root. Every other method is a no-op, since there is
 * nothing to observe or rebind. Subclasses such as HouseOnDealBinding only pass the component and
 * root up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

/**
 * What the house-list filter headers (view_house_on_sale, view_house_on_rent, view_house_on_deal)
 * share: the default, price and area sort options. Slot 0 is the root; the others come from the
 * view-id table. No variables.
 */
public abstract class HouseFilterBinding extends ViewDataBinding {
    /**
     * mapBindings puts the view carrying each id at the index given here, and index 0 is left for
     * the root.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.sortDefault, 1);
        VIEW_ID_TO_INDEX.put(R.id.sortPrice, 2);
        VIEW_ID_TO_INDEX.put(R.id.sortArea, 3);
    }

    public final TextView sortDefault;

    public final TextView sortPrice;

    public final TextView sortArea;

    protected HouseFilterBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 4 covers the root plus the three ids in the table. No includes are passed, so only
        // those four slots are filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private HouseFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sortDefault = (TextView) bindings[1];
        this.sortPrice = (TextView) bindings[2];
        this.sortArea = (TextView) bindings[3];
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
