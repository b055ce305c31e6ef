/*
 * Data-binding class that maps the inflated app-bar header onto typed view fields. The public
 * constructor runs mapBindings over the root with five slots and the id table, then the private
 * constructor casts each slot into its field, keeping slot 0 as appBar. It binds no variables and
 * observes no fields, so the binding lifecycle methods do nothing and the class only holds view
 * references.
 */
package app.house.main.databinding;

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
 * Binding for R.layout.house_first_header: the app bar with the photo pager, VR icon, tabs and index.
 * Slot 0 is the root, found by its layout tag; the other slots come from the view-id table.
 */
public class HouseFirstHeaderBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the bindings array; an id not listed here is not
     * captured into any field.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.mediaPager, 1);
        VIEW_ID_TO_INDEX.put(R.id.mediaCount, 2);
        VIEW_ID_TO_INDEX.put(R.id.mediaTabs, 3);
        VIEW_ID_TO_INDEX.put(R.id.mediaIndicator, 4);
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView mediaCount;

    @NonNull
    public final TextView mediaIndicator;

    @NonNull
    public final ViewPager2 mediaPager;

    @NonNull
    public final TabLayout mediaTabs;

    public HouseFirstHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count: the root plus the four ids in the table. The null argument means
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private HouseFirstHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appBar = (AppBarLayout) bindings[0];
        this.mediaPager = (ViewPager2) bindings[1];
        this.mediaCount = (ImageView) bindings[2];
        this.mediaTabs = (TabLayout) bindings[3];
        this.mediaIndicator = (TextView) bindings[4];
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
