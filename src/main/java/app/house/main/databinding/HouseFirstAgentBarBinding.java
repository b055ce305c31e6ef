/*
 * Maps the bottom agent bar's seven views to public fields. The layout declares no variables, so
 * every binding hook is a no-op and the bar's content has to be set directly on those fields.
 */
package app.house.main.databinding;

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
 * Binding for R.layout.house_first_agent_bar: the bottom bar with the maintaining agent.
 * Slot 0 is the root, found by its layout tag; the other slots come from the view-id table.
 */
public class HouseFirstAgentBarBinding extends ViewDataBinding {
    /**
     * Slots 1 to 6 are found by view id; slot 0 is left for the root.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.agentAvatar, 1);
        VIEW_ID_TO_INDEX.put(R.id.agentName, 2);
        VIEW_ID_TO_INDEX.put(R.id.agentCompany, 3);
        VIEW_ID_TO_INDEX.put(R.id.agentFilings, 4);
        VIEW_ID_TO_INDEX.put(R.id.agentConsult, 5);
        VIEW_ID_TO_INDEX.put(R.id.agentCall, 6);
    }

    @NonNull
    public final ImageView agentAvatar;

    @NonNull
    public final ImageView agentCall;

    @NonNull
    public final TextView agentCompany;

    @NonNull
    public final TextView agentConsult;

    @NonNull
    public final ImageView agentFilings;

    @NonNull
    public final LinearLayout agentLayout;

    @NonNull
    public final TextView agentName;

    public HouseFirstAgentBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots and no include table, since the bar embeds no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private HouseFirstAgentBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.agentLayout = (LinearLayout) bindings[0];
        this.agentAvatar = (ImageView) bindings[1];
        this.agentName = (TextView) bindings[2];
        this.agentCompany = (TextView) bindings[3];
        this.agentFilings = (ImageView) bindings[4];
        this.agentConsult = (TextView) bindings[5];
        this.agentCall = (ImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be retrieved from its view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id, because the layout declares none.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because there is nothing to bind, so a parent's pending check depends only
        // on its other parts.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, so a parent's pass through this binding does nothing.
     */
    @Override
    protected void executeBindings() {
    }
}
