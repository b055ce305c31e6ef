/*
 * Holds direct references to the seven views of the agent bar so code can fill them and set their
 * clicks. The constructor walks the inflated tree once and puts each view in a slot: the root in
 * slot 0 and each id-mapped view in the slot given by the table. It then copies the slots into the
 * final fields. The layout has no variables and no observed fields, so every binding hook does
 * nothing or returns false.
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
 * Binding for R.layout.house_second_agent_bar: the bottom bar with the maintaining agent.
 */
public class HouseSecondAgentBarBinding extends ViewDataBinding {
    /**
     * Built once and shared by all instances; it maps a view id to its slot in the array that
     * mapBindings fills. Slots 1 to 6 come from here and slot 0 is the root, which is why the
     * array size is 7. Adding an id means raising that size and adding a matching cast below.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.ivAvatar, 1);
        VIEW_ID_TO_INDEX.put(R.id.tvName, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvCompany, 3);
        VIEW_ID_TO_INDEX.put(R.id.ivFilings, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvCall, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvConsult, 6);
    }

    @NonNull
    public final LinearLayout agentLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivFilings;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvConsult;

    @NonNull
    public final TextView tvName;

    public HouseSecondAgentBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private HouseSecondAgentBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.agentLayout = (LinearLayout) bindings[0];
        this.ivAvatar = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvCompany = (TextView) bindings[3];
        this.ivFilings = (ImageView) bindings[4];
        this.tvCall = (TextView) bindings[5];
        this.tvConsult = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root, so DataBindingUtil.getBinding on that view
        // returns it.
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
