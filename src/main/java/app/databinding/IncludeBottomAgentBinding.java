/*
 * Gives typed access to the bottom agent bar's seven views. The constructor fills seven slots from
 * the inflated tree, casts each one into its field, clears the root's binding tag through the
 * agentLayout field, and tags the root with this binding. There are no variables or observed
 * fields, so every update hook is empty or returns false.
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

import com.shaoxing.zzhf.R;

/**
 * Binding for include_bottom_agent, the agent bar at the bottom of a list: avatar, name, company
 * and the filing, call and chat buttons. Slot 0 is the root (agentLayout); the others come from
 * the view-id table.
 */
public class IncludeBottomAgentBinding extends ViewDataBinding {
    /**
     * Six ids map to slots 1 to 6 and the root fills slot 0, so mapBindings is given 7.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.agentAvatar, 1);
        VIEW_ID_TO_INDEX.put(R.id.agentName, 2);
        VIEW_ID_TO_INDEX.put(R.id.agentCompany, 3);
        VIEW_ID_TO_INDEX.put(R.id.filingButton, 4);
        VIEW_ID_TO_INDEX.put(R.id.contactButton, 5);
        VIEW_ID_TO_INDEX.put(R.id.phoneButton, 6);
    }

    @NonNull
    public final LinearLayout agentLayout;

    @NonNull
    public final ImageView agentAvatar;

    @NonNull
    public final TextView agentName;

    @NonNull
    public final TextView agentCompany;

    /**
     * All three buttons are fields of type TextView, so the layout must declare each as a TextView
     * or a subclass such as Button; otherwise the casts below throw ClassCastException.
     */
    @NonNull
    public final TextView filingButton;

    @NonNull
    public final TextView contactButton;

    @NonNull
    public final TextView phoneButton;

    public IncludeBottomAgentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private IncludeBottomAgentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0);
        this.agentLayout = (LinearLayout) bindings[0];
        this.agentAvatar = (ImageView) bindings[1];
        this.agentName = (TextView) bindings[2];
        this.agentCompany = (TextView) bindings[3];
        this.filingButton = (TextView) bindings[4];
        this.contactButton = (TextView) bindings[5];
        this.phoneButton = (TextView) bindings[6];
        // agentLayout is slot 0, so this clears the root's binding tag, the same step other
        // bindings take through bindings[0].
        this.agentLayout.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on agentLayout returns
        // it.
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
