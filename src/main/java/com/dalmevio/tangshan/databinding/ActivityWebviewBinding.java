/*
 * Binds the web screen layout. The public constructor has the library walk the view tree into four
 * slots, and the private one casts them into the title-bar binding, progress bar and web view. The
 * binding then forwards pending checks, invalidation and execution to the title bar, since it has
 * no values of its own to bind.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.activity_webview. Slot 0 is the root, slot 1 the included title bar
 * (layout_web_title_bar, a direct child of the root), slots 2 and 3 come from the view-id table.
 * It has no variables; executeBindings only runs the title bar's own pass.
 */
public class ActivityWebviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Registers one included layout on the root (slot 0), whose binding object lands in slot
        // 1; the name, slot and layout-resource arrays are matched by position.
        INCLUDES.setIncludes(0, new String[]{"layout_web_title_bar"}, new int[]{1},
                new int[]{R.layout.layout_web_title_bar});
        VIEW_ID_TO_INDEX.put(R.id.progressBar, 2);
        VIEW_ID_TO_INDEX.put(R.id.webView, 3);
    }

    @NonNull
    public final LayoutWebTitleBarBinding titleBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public ActivityWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (LayoutWebTitleBarBinding) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Makes the title bar a contained binding, so its rebind requests go through this parent
        // rather than being scheduled on their own.
        setContainedBinding(this.titleBar);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only when the title bar has some, because this binding has no
        // variables.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        titleBar.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(titleBar);
    }
}
