/*
 * Wraps the inflated web title bar so callers reach its root and three child views through typed
 * fields; the view lookup runs once in the public constructor, and after that the binding has
 * nothing to rebind.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.layout_web_title_bar: the web page's title bar. Slot 0 is the root
 * (titleLayout, found by its layout tag); slots 1 to 3 come from the view-id table. It has no
 * variables, so executeBindings has nothing to write.
 */
public class LayoutWebTitleBarBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the bindings array, so mapBindings puts the view with
     * that id into that slot.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.ivBack, 1);
        VIEW_ID_TO_INDEX.put(R.id.ivClose, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvTitle, 3);
    }

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    public LayoutWebTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the tagged root at 0 and the three ids from the table; null is passed
        // because there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private LayoutWebTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since there are no variables or live data to watch.
        super(bindingComponent, root, 0);
        this.titleLayout = (RelativeLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        // Clears the layout tag that mapBindings used to find the root, then setRootTag stores
        // this binding on the root view.
        this.titleLayout.setTag(null);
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
