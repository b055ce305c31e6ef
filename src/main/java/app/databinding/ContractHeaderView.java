/*
 * Applies a TitleBar to the header's title text and back button as soon as it is set, bypassing
 * the deferred rebind cycle. The contract page's binding holds this header and forwards its own
 * rebind hooks here. Since this class keeps no dirty state, those hooks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galveren.basic_lib.base.TitleBar;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.layout_title_bar, the header the contract page includes: tvTitle shows
 * titleBar.title and vIvTitleBack calls titleBar.onBackClick. Slot 0 is the root, slots 1 and 2 come
 * from the view-id table.
 */
public class ContractHeaderView extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.vIvTitleBack, 1);
        VIEW_ID_TO_INDEX.put(R.id.tvTitle, 2);
    }

    @NonNull
    public final View vIvTitleBack;

    @NonNull
    public final TextView tvTitle;

    @Nullable
    private TitleBar titleBar;

    public ContractHeaderView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private ContractHeaderView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.vIvTitleBack = (View) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Applies immediately; passing null clears the title and removes the back click listener. The
     * back handler is bound to this bar instance, so a different bar needs another call.
     */
    public void setTitleBar(@Nullable TitleBar titleBar) {
        this.titleBar = titleBar;
        tvTitle.setText(titleBar == null ? null : titleBar.getTitle());
        vIvTitleBack.setOnClickListener(titleBar == null ? null : titleBar::onBackClick);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The generic variable route reaches the same setter, so both ways behave alike.
        if (BR.titleBar == variableId) {
            setTitleBar((TitleBar) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because setTitleBar updates views directly and leaves nothing queued.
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
