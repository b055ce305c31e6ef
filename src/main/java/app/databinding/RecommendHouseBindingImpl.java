/*
 * Gives typed access to the recommend list and its root, with no variables and no rebinding;
 * mapBindings fills two slots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalmevio.tangshan.utils.RecyclerViewAtViewPager2;
import com.shaoxing.zzhf.R;

/**
 * Binds fragment_recommend_house: slot 0 is the root (linearLayout), slot 1 the list. No variables.
 */
public class RecommendHouseBindingImpl extends RecommendHouseBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.pagerRecyclerView, 1);
    }

    public RecommendHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_TO_INDEX));
    }

    private RecommendHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the list first and the root second, the reverse of slot order.
        super(bindingComponent, root, 0, (RecyclerViewAtViewPager2) bindings[1], (LinearLayout) bindings[0]);
        // The tag only served to find the root, so it is cleared once the view is assigned.
        this.linearLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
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
