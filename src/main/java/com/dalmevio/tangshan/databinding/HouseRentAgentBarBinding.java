/*
 * Binds the agent bottom bar by filling a seven-slot array from the view tree. Slot 0 is the
 * LinearLayout root, and slots 1 to 6 are the avatar, name, company, filings icon, consult text
 * and phone icon from the id table. The constructor copies each slot into a typed public field.
 * There are no variables, so the binding never has work to run.
 */
package com.dalmevio.tangshan.databinding;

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
 * Binding for R.layout.house_rent_agent_bar: the bottom bar with the maintaining agent.
 * Slot 0 is the root, found by its layout tag; the other slots come from the view-id table.
 */
public class HouseRentAgentBarBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Slot numbers here are local to this binding. The same ids appear in the visit feedback
        // binding's table at other slots; for example, the avatar is at 5 there and at 1 here.
        VIEW_ID_TO_INDEX.put(R.id.ivAgentAvatar, 1);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentName, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentCompany, 3);
        VIEW_ID_TO_INDEX.put(R.id.ivAgentFilings, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentConsult, 5);
        VIEW_ID_TO_INDEX.put(R.id.ivAgentPhone, 6);
    }

    @NonNull
    public final LinearLayout agentLayout;

    @NonNull
    public final ImageView ivAgentAvatar;

    @NonNull
    public final ImageView ivAgentFilings;

    @NonNull
    public final ImageView ivAgentPhone;

    @NonNull
    public final TextView tvAgentCompany;

    @NonNull
    public final TextView tvAgentConsult;

    @NonNull
    public final TextView tvAgentName;

    public HouseRentAgentBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private HouseRentAgentBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view at that slot has the declared type; a different widget in the
        // layout makes construction fail with a ClassCastException.
        this.agentLayout = (LinearLayout) bindings[0];
        this.ivAgentAvatar = (ImageView) bindings[1];
        this.tvAgentName = (TextView) bindings[2];
        this.tvAgentCompany = (TextView) bindings[3];
        this.ivAgentFilings = (ImageView) bindings[4];
        this.tvAgentConsult = (TextView) bindings[5];
        this.ivAgentPhone = (ImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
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
