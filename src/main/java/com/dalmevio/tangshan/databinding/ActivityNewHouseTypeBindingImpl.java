/*
 * Writes the TitleBar's title into tvTitle and puts its back action on ivBack. setTitleBar or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings clears the bits under the
 * lock and, when either bit was set, re-reads the title bar and rewires both views. Nothing is
 * observed, so a title change inside an existing TitleBar shows only after setTitleBar or
 * invalidateAll runs again.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.basic_lib.base.TitleBar;
import com.galveren.basic_lib.views.flycotab.SlidingTabLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binds activity_new_house_type to its TitleBar: tvTitle shows titleBar.title and ivBack calls
 * titleBar.onBackClick. Slot 0 is the root, slots 1 and 2 the back button and title (binding
 * tags), slots 3 to 6 come from the view-id table. Dirty bits: 0x1 titleBar, 0x2 full
 * invalidation.
 */
public class ActivityNewHouseTypeBindingImpl extends ActivityNewHouseTypeBinding {
    /**
     * Only slots 3 to 6 are listed here; slots 1 and 2 are found through binding tags. All slots
     * must stay below the 7 passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tabLayout, 3);
        VIEW_ID_TO_INDEX.put(R.id.recyclerView, 4);
        VIEW_ID_TO_INDEX.put(R.id.contactAgent, 5);
        VIEW_ID_TO_INDEX.put(R.id.signUp, 6);
    }

    /**
     * Starts with all bits set, so the binding is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewHouseTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ActivityNewHouseTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast into the base constructor's order: contactAgent 5, ivBack 1,
        // recyclerView 4, signUp 6, tabLayout 3, tvTitle 2.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[1],
                (RecyclerView) bindings[4], (TextView) bindings[6], (SlidingTabLayout) bindings[3],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // ivBack and tvTitle carry binding tags, which are cleared here along with the root's tag.
        this.ivBack.setTag(null);
        this.tvTitle.setTag(null);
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
        if (BR.titleBar == variableId) {
            setTitleBar((TitleBar) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitleBar(@Nullable TitleBar titleBar) {
        this.titleBar = titleBar;
        synchronized (this) {
            // Bit 0x1; together with the full-invalidation bit 0x2, the mask 0x3 below catches
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleBar);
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
        TitleBar titleBar = this.titleBar;
        // Example: after setTitleBar the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views
        // refresh. A null title bar clears the text and removes the click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleBar != null ? titleBar.getTitle() : null);
            this.ivBack.setOnClickListener(titleBar != null ? titleBar::onBackClick : null);
        }
    }
}
