/*
 * Wraps the inflated house-list screen so its title and back arrow follow a TitleBar object, using
 * the usual deferred rebind cycle. setTitleBar stores the bar, sets a dirty bit and asks for a
 * rebind. invalidateAll does the same with the full-invalidation bit. The framework later calls
 * executeBindings, which clears the flags and pushes the bar's title and back handler into the
 * views. The mutable state these calls share is mDirtyFlags, guarded by the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.basic_lib.base.TitleBar;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binds activity_second_more (the "more houses" list) to its TitleBar: tvTitle shows
 * titleBar.title and vIvTitleBack calls titleBar.onBackClick. Slot 0 is the root, 1 the included
 * agent bar; the others come from the view-id table. Dirty bits: 0x1 titleBar, 0x2 full
 * invalidation.
 */
public class ActivityHouseMoreBinding extends ViewDataBinding {
    /**
     * Six slots: the root, the included bottom bar and four id-mapped views. Only slot 0, the
     * root, carries an include, and it lands in slot 1.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"include_bottom_agent"}, new int[]{1},
                new int[]{R.layout.include_bottom_agent});
        VIEW_ID_TO_INDEX.put(R.id.vIvTitleBack, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvTitle, 3);
        VIEW_ID_TO_INDEX.put(R.id.houseContainer, 4);
        VIEW_ID_TO_INDEX.put(R.id.rvHouse, 5);
    }

    @NonNull
    public final IncludeBottomAgentBinding bottomAgent;

    @NonNull
    public final ImageView vIvTitleBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout houseContainer;

    @NonNull
    public final RecyclerView rvHouse;

    @Nullable
    private TitleBar titleBar;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityHouseMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ActivityHouseMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids means nothing observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.bottomAgent = (IncludeBottomAgentBinding) bindings[1];
        this.vIvTitleBack = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.houseContainer = (LinearLayout) bindings[4];
        this.rvHouse = (RecyclerView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Registers the included bar as a child binding of this one.
        setContainedBinding(this.bottomAgent);
        setRootTag(root);
        // Forces a first bind, so the views show the null title bar state even if setTitleBar is
        // never called.
        invalidateAll();
    }

    public void setTitleBar(@Nullable TitleBar titleBar) {
        this.titleBar = titleBar;
        // The flag update is locked because executeBindings may clear the same field during the
        // rebind pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleBar);
        // Only schedules the rebind. The views change when executeBindings runs, not when this
        // setter returns.
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the bar is read. A setTitleBar that arrives mid-pass therefore
        // sets a bit again and triggers another rebind instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TitleBar titleBar = this.titleBar;
        // A null bar clears both the text and the click listener.
        TextViewBindingAdapter.setText(this.tvTitle, titleBar != null ? titleBar.getTitle() : null);
        this.vIvTitleBack.setOnClickListener(titleBar != null ? titleBar::onBackClick : null);
    }
}
