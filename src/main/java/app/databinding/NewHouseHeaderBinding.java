/*
 * Holds typed references to the views of the new-house header so callers can reach them without
 * calling findViewById. The public constructor has mapBindings walk the view tree once and fill a
 * nine-slot array, using the id table to place each view. The private constructor then casts each
 * slot into its final field. The layout declares no variables, so every binding hook below is a
 * no-op and nothing is ever rebound after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.new_house_header: the app bar with the photo banner. Slot 0 is the root
 * (appBar), found by its layout tag; the other slots come from the view-id table.
 */
public class NewHouseHeaderBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Index 0 is absent because the root is
     * not found by id.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.photoPlaceholder, 1);
        VIEW_ID_TO_INDEX.put(R.id.photoLayout, 2);
        VIEW_ID_TO_INDEX.put(R.id.bannerPager, 3);
        VIEW_ID_TO_INDEX.put(R.id.bannerTabs, 4);
        VIEW_ID_TO_INDEX.put(R.id.bannerVideoTab, 5);
        VIEW_ID_TO_INDEX.put(R.id.bannerVrTab, 6);
        VIEW_ID_TO_INDEX.put(R.id.bannerPhotoTab, 7);
        VIEW_ID_TO_INDEX.put(R.id.bannerIndex, 8);
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView bannerIndex;

    @NonNull
    public final ViewPager2 bannerPager;

    @NonNull
    public final TextView bannerPhotoTab;

    @NonNull
    public final LinearLayout bannerTabs;

    @NonNull
    public final TextView bannerVideoTab;

    @NonNull
    public final TextView bannerVrTab;

    @NonNull
    public final FrameLayout photoLayout;

    @NonNull
    public final ImageView photoPlaceholder;

    public NewHouseHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is the array size, so it must exceed the highest slot in the table: slots 0 to
        // 8 need 9. Adding a view means adding a table entry, raising this count and adding a cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_TO_INDEX));
    }

    private NewHouseHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout at that slot, or construction throws
        // ClassCastException.
        this.appBar = (AppBarLayout) bindings[0];
        this.photoPlaceholder = (ImageView) bindings[1];
        this.photoLayout = (FrameLayout) bindings[2];
        this.bannerPager = (ViewPager2) bindings[3];
        this.bannerTabs = (LinearLayout) bindings[4];
        this.bannerVideoTab = (TextView) bindings[5];
        this.bannerVrTab = (TextView) bindings[6];
        this.bannerPhotoTab = (TextView) bindings[7];
        this.bannerIndex = (TextView) bindings[8];
        // The layout tag is only needed while mapBindings locates the root, so it is cleared once
        // the field is assigned.
        this.appBar.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so every id is rejected.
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
