/*
 * Exposes the visit-feedback block as typed fields. These are the header title and more link, a
 * divider, and a content row with the agent's avatar, name, filing icon, department, consult and
 * call buttons, plus description and content text. The constructor fills thirteen slots, keeps the
 * root as feedbackLayout and tags it with this binding. Nothing is bound from data, so each update
 * hook returns false or does nothing.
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
 * Binding for R.layout.house_second_visit_feedback: the latest visit feedback and its agent.
 */
public class HouseSecondVisitFeedbackBinding extends ViewDataBinding {
    /**
     * Twelve ids take slots 1 to 12; with the root in slot 0, the slot array has 13 entries.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tvTitle, 1);
        VIEW_ID_TO_INDEX.put(R.id.tvMore, 2);
        VIEW_ID_TO_INDEX.put(R.id.divider, 3);
        VIEW_ID_TO_INDEX.put(R.id.contentLayout, 4);
        VIEW_ID_TO_INDEX.put(R.id.ivAvatar, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentName, 6);
        VIEW_ID_TO_INDEX.put(R.id.ivFilings, 7);
        VIEW_ID_TO_INDEX.put(R.id.tvDept, 8);
        VIEW_ID_TO_INDEX.put(R.id.tvConsult, 9);
        VIEW_ID_TO_INDEX.put(R.id.tvCall, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvDesc, 11);
        VIEW_ID_TO_INDEX.put(R.id.tvContent, 12);
    }

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as a plain View, so the cast of slot 3 accepts any view class.
     */
    @NonNull
    public final View divider;

    /**
     * The root of this layout (slot 0). A parent binding that includes this layout can reach the
     * whole block through this field.
     */
    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivFilings;

    @NonNull
    public final TextView tvAgentName;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvConsult;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDept;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    public HouseSecondVisitFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_ID_TO_INDEX));
    }

    private HouseSecondVisitFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is stored as a field here, unlike layouts whose root has none; its binding tag is
        // cleared after the casts.
        this.feedbackLayout = (LinearLayout) bindings[0];
        this.tvTitle = (TextView) bindings[1];
        this.tvMore = (TextView) bindings[2];
        this.divider = (View) bindings[3];
        this.contentLayout = (LinearLayout) bindings[4];
        this.ivAvatar = (ImageView) bindings[5];
        this.tvAgentName = (TextView) bindings[6];
        this.ivFilings = (ImageView) bindings[7];
        this.tvDept = (TextView) bindings[8];
        this.tvConsult = (TextView) bindings[9];
        this.tvCall = (TextView) bindings[10];
        this.tvDesc = (TextView) bindings[11];
        this.tvContent = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on feedbackLayout
        // returns it.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables.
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
