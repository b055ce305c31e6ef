/*
 * Binds the contract page and hands all rebind work to the included title-bar binding. The
 * constructor passes the mapped views to the base class and registers the header as a child.
 * hasPendingBindings, invalidateAll and executeBindings then just forward to that header. setModel
 * only stores the model, and setVariable routes the model id to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import app.base.lib.model.shared.PhotoModel;

/**
 * Binding for R.layout.activity_contract. Slot 0 is the root, slot 1 the included header
 * (layout_title_bar, a direct child of the root), slots 2 to 4 come from the view-id table. The
 * model is only held; no view shows it.
 */
public class ContractBindingImpl extends ContractBinding {
    /**
     * Five slots. Only the root, slot 0, has an include, and it lands in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1},
                new int[]{R.layout.layout_title_bar});
        VIEW_ID_TO_INDEX.put(R.id.frameContainer, 2);
        VIEW_ID_TO_INDEX.put(R.id.coverImage, 3);
        VIEW_ID_TO_INDEX.put(R.id.recyclerView, 4);
    }

    public ContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-constructor order differs from slot order: cover image (3), frame (2), header
        // (1), list (4).
        super(bindingComponent, root, 0, (ImageView) bindings[3], (FrameLayout) bindings[2],
                (ContractHeaderView) bindings[1], (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Makes the header a child binding so it is rebound along with this one.
        setContainedBinding(this.headerInclude);
        setRootTag(root);
    }

    @Override
    public void setModel(@Nullable PhotoModel model) {
        // Plain store. No rebind is requested, because no view reads the model.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((PhotoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout binds nothing of its own, so its pending state is the header's.
        return headerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        headerInclude.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the header's pending bindings within this binding's pass.
        executeBindingsOn(headerInclude);
    }
}
