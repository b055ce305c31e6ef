/*
 * Connects the focus page layout's tab strip, empty-state text and pager to the generated base
 * binding. The object passed as viewModel is a FocusFragment; it is stored on a base-class field
 * and read by nothing here. With no bound expressions, the rebind hooks are empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galveren.basic_lib.views.bottomview.BottomNavigationViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import app.focus.FocusFragment;

/**
 * Binds fragment_focus: slot 0 is the root, the others come from the view-id table. The layout
 * binds no expression, so viewModel is only held.
 */
public class FocusFragmentBindingImpl extends FocusFragmentBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tabLayout, 1);
        VIEW_ID_TO_INDEX.put(R.id.emptyText, 2);
        VIEW_ID_TO_INDEX.put(R.id.viewPager, 3);
    }

    public FocusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private FocusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in slot order: tabs, empty text, pager.
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (TextView) bindings[2],
                (BottomNavigationViewPager) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The viewModel id is accepted and cast to FocusFragment; any other object type for this
        // id fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((FocusFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FocusFragment viewModel) {
        // Stores only; nothing is rebound, since no view reads it.
        this.viewModel = viewModel;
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
