/*
 * Binds the rent detail header by filling a five-slot array from the view tree. The AppBarLayout
 * root is in slot 0, and the media pager, cover image, tab strip and index text are in slots 1 to
 * 4 from the id table. Each slot is cast into a public field. No variables exist, so the binding's
 * hooks report nothing to do.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.house_rent_header: the app bar with the photo pager, VR icon, tabs and index.
 * Slot 0 is the root, found by its layout tag; the other slots come from the view-id table.
 */
public class HouseRentHeaderBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Slot numbers must agree with the indexes cast in the private constructor: mediaPager 1,
        // ivMediaCover 2, mediaTabs 3, tvMediaIndex 4.
        VIEW_ID_TO_INDEX.put(R.id.mediaPager, 1);
        VIEW_ID_TO_INDEX.put(R.id.ivMediaCover, 2);
        VIEW_ID_TO_INDEX.put(R.id.mediaTabs, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvMediaIndex, 4);
    }

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView ivMediaCover;

    @NonNull
    public final ViewPager2 mediaPager;

    @NonNull
    public final TabLayout mediaTabs;

    @NonNull
    public final TextView tvMediaIndex;

    public HouseRentHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 leaves room for the root plus the four id slots; moving an id to slot 5 or
        // higher would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private HouseRentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is the app bar itself, so appBarLayout and getRoot() return the same view.
        this.appBarLayout = (AppBarLayout) bindings[0];
        this.mediaPager = (ViewPager2) bindings[1];
        this.ivMediaCover = (ImageView) bindings[2];
        this.mediaTabs = (TabLayout) bindings[3];
        this.tvMediaIndex = (TextView) bindings[4];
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
