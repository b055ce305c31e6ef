/*
 * Attaches the agent list layout's views to the generated base binding at construction. The layout
 * declares no variables, so every data-binding hook returns false or does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

/**
 * Binds activity_agent_list: slot 0 is the root, found by its layout tag; the views come from
 * the view-id table. The layout has no variables.
 */
public class ActivityAgentListBindingImpl extends ActivityAgentListBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 6 feed the base constructor
     * in that order.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.viewDividerTop, 1);
        VIEW_ID_TO_INDEX.put(R.id.imageAgentAvatar, 2);
        VIEW_ID_TO_INDEX.put(R.id.recyclerAgents, 3);
        VIEW_ID_TO_INDEX.put(R.id.textAgentName, 4);
        VIEW_ID_TO_INDEX.put(R.id.textAgentPhone, 5);
        VIEW_ID_TO_INDEX.put(R.id.viewDividerBottom, 6);
    }

    public ActivityAgentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root in slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ActivityAgentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be found from its view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever dirty, so executing pending bindings does no work.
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
