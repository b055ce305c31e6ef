/*
 * Exposes the head banner's pager, tabs and page indicator as typed fields, and nests the VR
 * block's own binding inside this one. The constructor builds the slot array from both the include
 * table and the id table, casts each slot to its field, clears the binding tags on slots 0 and 1,
 * and registers the VR binding as a child. This layout has no variables of its own, so the
 * pending, invalidate and execute hooks just forward to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
 * Binding for R.layout.house_second_app_bar: the second-hand detail's head banner (photos, VR
 * entry and tabs, page indicator). Slot 0 is the root and slot 1 the photo frame (binding tags), 2 the
 * included VR block (HouseDetailVrBinding); the rest come from the view-id table.
 */
public class HouseSecondAppBarBinding extends ViewDataBinding {
    /**
     * Sized 6, like the slot array. The include entry says that the view in slot 1 holds one
     * house_detail_vr include, and that include's binding goes into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"house_detail_vr"}, new int[]{2}, new int[]{R.layout.house_detail_vr});
        VIEW_ID_TO_INDEX.put(R.id.viewPager, 3);
        VIEW_ID_TO_INDEX.put(R.id.tabLayout, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvIndicator, 5);
    }

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final HouseDetailVrBinding vr;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    public HouseSecondAppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private HouseSecondAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appBarLayout = (AppBarLayout) bindings[0];
        this.vr = (HouseDetailVrBinding) bindings[2];
        this.viewPager = (ViewPager2) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.tvIndicator = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Makes this binding the VR binding's container, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.vr);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True only when the VR block has work waiting; this layout binds nothing itself.
        return vr.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Forwards to the VR binding only; this binding has no state of its own to reset.
        vr.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the VR binding's pending work whenever this binding executes.
        executeBindingsOn(vr);
    }
}
