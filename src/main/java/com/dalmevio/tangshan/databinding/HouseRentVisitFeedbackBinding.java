/*
 * Binds the visit feedback block by filling a thirteen-slot array from the view tree. The
 * LinearLayout root is in slot 0. Slots 1 to 12 hold the header texts, the divider, and the agent
 * row with its avatar, name, department, filings, chat and phone icons, followed by the
 * description and content texts. The constructor casts each slot into a public field. The binding
 * keeps no variables, so its other hooks do nothing. The rent content binding includes this layout
 * and calls these hooks as part of its own passes.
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
 * Binding for R.layout.house_rent_visit_feedback: the latest visit feedback and its agent.
 * Slot 0 is the root, found by its layout tag; the other slots come from the view-id table.
 */
public class HouseRentVisitFeedbackBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tvFeedbackTitle, 1);
        VIEW_ID_TO_INDEX.put(R.id.tvFeedbackMore, 2);
        VIEW_ID_TO_INDEX.put(R.id.feedbackDivider, 3);
        // Ids also used by the agent bar binding get their own slots here, such as ivAgentAvatar
        // at 5 rather than 1, because each table is read only by its own class.
        VIEW_ID_TO_INDEX.put(R.id.agentInfoLayout, 4);
        VIEW_ID_TO_INDEX.put(R.id.ivAgentAvatar, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentName, 6);
        VIEW_ID_TO_INDEX.put(R.id.tvDeptName, 7);
        VIEW_ID_TO_INDEX.put(R.id.ivAgentFilings, 8);
        VIEW_ID_TO_INDEX.put(R.id.ivAgentChat, 9);
        VIEW_ID_TO_INDEX.put(R.id.ivAgentPhone, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvFeedbackDesc, 11);
        VIEW_ID_TO_INDEX.put(R.id.tvFeedbackContent, 12);
    }

    @NonNull
    public final LinearLayout agentInfoLayout;

    @NonNull
    public final View feedbackDivider;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final ImageView ivAgentAvatar;

    @NonNull
    public final ImageView ivAgentChat;

    @NonNull
    public final ImageView ivAgentFilings;

    @NonNull
    public final ImageView ivAgentPhone;

    @NonNull
    public final TextView tvAgentName;

    @NonNull
    public final TextView tvDeptName;

    @NonNull
    public final TextView tvFeedbackContent;

    @NonNull
    public final TextView tvFeedbackDesc;

    @NonNull
    public final TextView tvFeedbackMore;

    @NonNull
    public final TextView tvFeedbackTitle;

    public HouseRentVisitFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root plus ids 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_ID_TO_INDEX));
    }

    private HouseRentVisitFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.feedbackLayout = (LinearLayout) bindings[0];
        this.tvFeedbackTitle = (TextView) bindings[1];
        this.tvFeedbackMore = (TextView) bindings[2];
        this.feedbackDivider = (View) bindings[3];
        this.agentInfoLayout = (LinearLayout) bindings[4];
        this.ivAgentAvatar = (ImageView) bindings[5];
        this.tvAgentName = (TextView) bindings[6];
        this.tvDeptName = (TextView) bindings[7];
        this.ivAgentFilings = (ImageView) bindings[8];
        this.ivAgentChat = (ImageView) bindings[9];
        // Every cast must stay in step with the table; moving ivAgentPhone away from 10 in only
        // one place would cast a different view and either throw or assign the wrong widget.
        this.ivAgentPhone = (ImageView) bindings[10];
        this.tvFeedbackDesc = (TextView) bindings[11];
        this.tvFeedbackContent = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The containing rent content binding asks this during its own pending check; returning
        // false means this block never adds work there.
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
