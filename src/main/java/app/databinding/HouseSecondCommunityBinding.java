/*
 * Exposes the community entry, the same-community deal list and the consult list as typed fields.
 * The constructor fills seven slots from the inflated tree: the root in slot 0 and the six
 * id-mapped views in slots 1 to 6. It then clears the root's binding tag and tags the root with
 * this binding. There are no variables or observed fields, so the update hooks do nothing.
 */
package app.databinding;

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
 * Binding for R.layout.house_second_community: the community entry, same-community deals and the
 * bottom quick consults.
 */
public class HouseSecondCommunityBinding extends ViewDataBinding {
    /**
     * The ids map to slots 1 to 6; together with the root this gives the 7 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.communityLayout, 1);
        VIEW_ID_TO_INDEX.put(R.id.ivCommunity, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvSameDealTitle, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvSameDealMore, 4);
        VIEW_ID_TO_INDEX.put(R.id.rvDeal, 5);
        VIEW_ID_TO_INDEX.put(R.id.rvConsult, 6);
    }

    @NonNull
    public final LinearLayout communityLayout;

    @NonNull
    public final ImageView ivCommunity;

    @NonNull
    public final RecyclerView rvConsult;

    @NonNull
    public final RecyclerView rvDeal;

    @NonNull
    public final TextView tvSameDealMore;

    @NonNull
    public final TextView tvSameDealTitle;

    public HouseSecondCommunityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private HouseSecondCommunityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root. It gets no field here, only its tag cleared below, so callers reach
        // it through getRoot().
        this.communityLayout = (LinearLayout) bindings[1];
        this.ivCommunity = (ImageView) bindings[2];
        this.tvSameDealTitle = (TextView) bindings[3];
        this.tvSameDealMore = (TextView) bindings[4];
        this.rvDeal = (RecyclerView) bindings[5];
        this.rvConsult = (RecyclerView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root, so DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused.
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
