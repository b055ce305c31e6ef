package app.databinding;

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
 * Binding for R.layout.house_second_app_bar: the second-hand detail's head banner (photos, VR
 * icon and tabs, page indicator). Slot 0 is the root; the rest come from the view-id table.
 */
public class HouseSecondAppBarBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.viewPager, 1);
        VIEW_ID_TO_INDEX.put(R.id.ivMedia, 2);
        VIEW_ID_TO_INDEX.put(R.id.tabLayout, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvIndicator, 4);
    }

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView ivMedia;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    public HouseSecondAppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private HouseSecondAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appBarLayout = (AppBarLayout) bindings[0];
        this.viewPager = (ViewPager2) bindings[1];
        this.ivMedia = (ImageView) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.tvIndicator = (TextView) bindings[4];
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
