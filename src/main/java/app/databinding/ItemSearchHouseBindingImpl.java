/*
 * Shows a search result's name in item_search_house and leaves the area and price views to other
 * code. setSearchVo stores the result and sets a dirty bit, requestRebind schedules
 * executeBindings, and that pass writes the stored result's name into the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalmevio.tangshan.model.vo.SearchVO;
import com.shaoxing.zzhf.R;

/**
 * Binds item_search_house: textHouseTitle (binding tag 1) shows searchVo.name; the area and price
 * come from the view-id table. Dirty bits: 0x1 searchVo, 0x2 full invalidation. BR
 * has no id for searchVo, so it is set through setSearchVo only.
 */
public class ItemSearchHouseBindingImpl extends ItemSearchHouseBinding {
    /**
     * Only area and price are found by id. The title at slot 1 is found by its binding tag
     * instead.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.textHouseArea, 2);
        VIEW_ID_TO_INDEX.put(R.id.textHousePrice, 3);
    }

    /**
     * -1 sets every bit, so a binding is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ItemSearchHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is area, price, title, so slots 2, 3 and 1 are passed in that
        // order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.textHouseTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setSearchVo(@Nullable SearchVO searchVo) {
        this.mSearchVo = searchVo;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings holds while it reads and
            // clears the flags. A set made while a pass is running is therefore kept for the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchVO searchVo = this.mSearchVo;
        // Mask 0x3 covers both a new result and a full invalidation. With a null result, the title
        // is given null text, which replaces any earlier name.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textHouseTitle, searchVo != null ? searchVo.getName() : null);
        }
    }
}
