/*
 * Exposes the community header's app bar and photo-banner views as fields, located by id at
 * construction. It binds nothing, so its variable, pending, invalidation and execution methods do
 * nothing. Whatever fills the banner works through these fields directly.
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
 * Binding for house_detail_community_header: the app bar with the photo banner. Slot 0 is the
 * root (appBar); the other slots come from the view-id table.
 */
public class HouseDetailCommunityHeaderBinding extends ViewDataBinding {
    /**
     * Slots start at 1 because slot 0 is the root.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.bannerPlaceholder, 1);
        VIEW_ID_TO_INDEX.put(R.id.bannerLayout, 2);
        VIEW_ID_TO_INDEX.put(R.id.bannerPager, 3);
        VIEW_ID_TO_INDEX.put(R.id.bannerTabs, 4);
        VIEW_ID_TO_INDEX.put(R.id.vrTab, 5);
        VIEW_ID_TO_INDEX.put(R.id.photoTab, 6);
        VIEW_ID_TO_INDEX.put(R.id.bannerIndex, 7);
        VIEW_ID_TO_INDEX.put(R.id.bannerCount, 8);
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView bannerPlaceholder;

    @NonNull
    public final FrameLayout bannerLayout;

    @NonNull
    public final ViewPager2 bannerPager;

    @NonNull
    public final LinearLayout bannerTabs;

    @NonNull
    public final TextView vrTab;

    @NonNull
    public final TextView photoTab;

    @NonNull
    public final TextView bannerIndex;

    @NonNull
    public final TextView bannerCount;

    public HouseDetailCommunityHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight id-mapped views. There are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_TO_INDEX));
    }

    private HouseDetailCommunityHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is the app bar itself, so slot 0 is typed and exposed rather than discarded.
        this.appBar = (AppBarLayout) bindings[0];
        this.bannerPlaceholder = (ImageView) bindings[1];
        this.bannerLayout = (FrameLayout) bindings[2];
        this.bannerPager = (ViewPager2) bindings[3];
        this.bannerTabs = (LinearLayout) bindings[4];
        this.vrTab = (TextView) bindings[5];
        this.photoTab = (TextView) bindings[6];
        this.bannerIndex = (TextView) bindings[7];
        this.bannerCount = (TextView) bindings[8];
        // Clears the root's binding tag before setRootTag stores this binding on it.
        this.appBar.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables or observed fields, nothing is ever pending.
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
