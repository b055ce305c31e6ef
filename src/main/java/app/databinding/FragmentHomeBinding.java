/*
 * Wraps the inflated home fragment layout: the constructor resolves twenty views into fields
 * through an id-to-slot table, and one dirty bit records whether the fragment variable has
 * changed. Setting the fragment through setWorkBinding or setVariable marks that bit and schedules
 * a rebind. executeBindings then clears the flags under the object lock and wires seven click
 * listeners to the fragment's handler methods, or removes them when the fragment is null. The
 * other views are exposed as fields so the fragment can drive them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import android.util.SparseIntArray;

import app.ui.home.HomeFragment;

/**
 * Binding for R.layout.fragment_home. Slot 0 is the root; the other slots come from the view-id
 * table. Its one variable, workBinding (the home fragment), takes the clicks of the city, search,
 * login banner, deal and map views.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is kept for
     * the root, so the table starts at 1 and the array needs 21 entries.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.srlLoading, 1);
        VIEW_ID_TO_INDEX.put(R.id.appBar, 2);
        VIEW_ID_TO_INDEX.put(R.id.topBar, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvCity, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvSearch, 5);
        VIEW_ID_TO_INDEX.put(R.id.llLogin, 6);
        VIEW_ID_TO_INDEX.put(R.id.tvLogin, 7);
        VIEW_ID_TO_INDEX.put(R.id.ivLoginClose, 8);
        VIEW_ID_TO_INDEX.put(R.id.rvIcons, 9);
        VIEW_ID_TO_INDEX.put(R.id.tvHomeMore, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvHomeMap, 11);
        VIEW_ID_TO_INDEX.put(R.id.llHouseTab, 12);
        VIEW_ID_TO_INDEX.put(R.id.tabLayout, 13);
        VIEW_ID_TO_INDEX.put(R.id.viewPager, 14);
        VIEW_ID_TO_INDEX.put(R.id.ivArrow, 15);
        VIEW_ID_TO_INDEX.put(R.id.clSuspension, 16);
        VIEW_ID_TO_INDEX.put(R.id.ivIcon, 17);
        VIEW_ID_TO_INDEX.put(R.id.ivClose, 18);
        VIEW_ID_TO_INDEX.put(R.id.ivAdvertis, 19);
        VIEW_ID_TO_INDEX.put(R.id.ivAd, 20);
    }

    @NonNull public final SmartRefreshLayout srlLoading;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final LinearLayout topBar;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvSearch;
    @NonNull public final LinearLayout llLogin;
    @NonNull public final TextView tvLogin;
    @NonNull public final ImageView ivLoginClose;
    @NonNull public final RecyclerView rvIcons;
    @NonNull public final TextView tvHomeMore;
    @NonNull public final TextView tvHomeMap;
    @NonNull public final LinearLayout llHouseTab;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final ImageView ivArrow;
    @NonNull public final ConstraintLayout clSuspension;
    @NonNull public final ImageView ivIcon;
    @NonNull public final ImageView ivClose;
    @NonNull public final ImageView ivAdvertis;
    @NonNull public final ImageView ivAd;

    @Nullable
    protected HomeFragment mWorkBinding;

    /**
     * Starts with every bit set, so the binding counts as pending before construction ends. The
     * constructor's invalidateAll then replaces it with 0x1, the only bit executeBindings tests.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root plus the twenty table entries. The null means this layout
        // has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_ID_TO_INDEX));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes nothing, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        this.srlLoading = (SmartRefreshLayout) bindings[1];
        this.appBar = (AppBarLayout) bindings[2];
        this.topBar = (LinearLayout) bindings[3];
        this.tvCity = (TextView) bindings[4];
        this.tvSearch = (TextView) bindings[5];
        this.llLogin = (LinearLayout) bindings[6];
        this.tvLogin = (TextView) bindings[7];
        this.ivLoginClose = (ImageView) bindings[8];
        this.rvIcons = (RecyclerView) bindings[9];
        this.tvHomeMore = (TextView) bindings[10];
        this.tvHomeMap = (TextView) bindings[11];
        this.llHouseTab = (LinearLayout) bindings[12];
        this.tabLayout = (TabLayout) bindings[13];
        this.viewPager = (ViewPager2) bindings[14];
        this.ivArrow = (ImageView) bindings[15];
        this.clSuspension = (ConstraintLayout) bindings[16];
        this.ivIcon = (ImageView) bindings[17];
        this.ivClose = (ImageView) bindings[18];
        this.ivAdvertis = (ImageView) bindings[19];
        this.ivAd = (ImageView) bindings[20];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the listeners are set (to null) even if no fragment is
        // ever supplied.
        invalidateAll();
    }

    public void setWorkBinding(@Nullable HomeFragment workBinding) {
        this.mWorkBinding = workBinding;
        // Guarded by the same lock that executeBindings holds while it reads and resets the flags.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property-change listeners of the variable change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.workBinding);
        super.requestRebind();
    }

    @Nullable
    public HomeFragment getWorkBinding() {
        return mWorkBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the workBinding variable id is accepted. Any other id returns false, meaning
        // nothing was set.
        if (BR.workBinding == variableId) {
            setWorkBinding((HomeFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: with a single bit, setting it to 0x1 marks everything
            // dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so a change that arrives while
            // binding runs sets a fresh bit and schedules another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once so that all seven listeners refer to the same fragment.
        HomeFragment workBinding = mWorkBinding;
        if ((flags & 1L) != 0) {
            // Each method reference captures the fragment as it is now. For example, after
            // setWorkBinding(null) and a rebind, tvCity's listener becomes null and taps do
            // nothing.
            tvCity.setOnClickListener(workBinding == null ? null : workBinding::citySwitch);
            tvSearch.setOnClickListener(workBinding == null ? null : workBinding::search);
            llLogin.setOnClickListener(workBinding == null ? null : workBinding::layout);
            tvLogin.setOnClickListener(workBinding == null ? null : workBinding::login);
            ivLoginClose.setOnClickListener(workBinding == null ? null : workBinding::closeLogin);
            tvHomeMore.setOnClickListener(workBinding == null ? null : workBinding::homeMore);
            tvHomeMap.setOnClickListener(workBinding == null ? null : workBinding::homeMap);
        }
    }
}
