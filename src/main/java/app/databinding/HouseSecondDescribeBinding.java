/*
 * Exposes the description block's views as typed fields. These are the agent row (avatar, name,
 * filing icon, department, consult and call buttons), ownerRecommendLayout, five section layouts
 * each paired with a text view, and the mask and text used for expanding. The constructor fills 22
 * slots, with the root in slot 0 and 21 id-mapped views after it, casts each slot into its field,
 * and moves the root's tag to this binding. The layout declares no variables and observes nothing,
 * so every update hook returns false or does nothing.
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
 * Binding for R.layout.house_second_describe: the house description with its agent and the
 * expand control.
 */
public class HouseSecondDescribeBinding extends ViewDataBinding {
    /**
     * Slots 1 to 7 hold the agent row, 8 to 19 hold contentLayout and its sections, and 20 and 21
     * hold the expand views. With the root in slot 0, that makes 22 slots.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.agentLayout, 1);
        VIEW_ID_TO_INDEX.put(R.id.ivAgentAvatar, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentName, 3);
        VIEW_ID_TO_INDEX.put(R.id.ivAgentFilings, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentDept, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentConsult, 6);
        VIEW_ID_TO_INDEX.put(R.id.tvAgentCall, 7);
        // contentLayout is also a mapped id in HouseSecondVisitFeedbackBinding; each binding keeps
        // its own field for it.
        VIEW_ID_TO_INDEX.put(R.id.contentLayout, 8);
        VIEW_ID_TO_INDEX.put(R.id.ownerRecommendLayout, 9);
        VIEW_ID_TO_INDEX.put(R.id.houseIntroLayout, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvHouseIntro, 11);
        VIEW_ID_TO_INDEX.put(R.id.communityIntroLayout, 12);
        VIEW_ID_TO_INDEX.put(R.id.tvCommunityIntro, 13);
        VIEW_ID_TO_INDEX.put(R.id.sellingPointsLayout, 14);
        VIEW_ID_TO_INDEX.put(R.id.tvSellingPoints, 15);
        VIEW_ID_TO_INDEX.put(R.id.ownerMentalityLayout, 16);
        VIEW_ID_TO_INDEX.put(R.id.tvOwnerMentality, 17);
        VIEW_ID_TO_INDEX.put(R.id.supportingLayout, 18);
        VIEW_ID_TO_INDEX.put(R.id.tvSupporting, 19);
        VIEW_ID_TO_INDEX.put(R.id.expandMask, 20);
        VIEW_ID_TO_INDEX.put(R.id.tvExpand, 21);
    }

    @NonNull
    public final LinearLayout agentLayout;

    @NonNull
    public final LinearLayout communityIntroLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as a plain View, so any view class in the layout passes the cast of slot 20.
     */
    @NonNull
    public final View expandMask;

    @NonNull
    public final LinearLayout houseIntroLayout;

    @NonNull
    public final ImageView ivAgentAvatar;

    @NonNull
    public final ImageView ivAgentFilings;

    @NonNull
    public final LinearLayout ownerMentalityLayout;

    @NonNull
    public final LinearLayout ownerRecommendLayout;

    @NonNull
    public final LinearLayout sellingPointsLayout;

    @NonNull
    public final LinearLayout supportingLayout;

    @NonNull
    public final TextView tvAgentCall;

    @NonNull
    public final TextView tvAgentConsult;

    @NonNull
    public final TextView tvAgentDept;

    @NonNull
    public final TextView tvAgentName;

    @NonNull
    public final TextView tvCommunityIntro;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvHouseIntro;

    @NonNull
    public final TextView tvOwnerMentality;

    @NonNull
    public final TextView tvSellingPoints;

    @NonNull
    public final TextView tvSupporting;

    public HouseSecondDescribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus one; adding an id past it means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, VIEW_ID_TO_INDEX));
    }

    private HouseSecondDescribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0, the root, has no field here. Each cast must match the view's class in the
        // layout, or construction throws ClassCastException.
        this.agentLayout = (LinearLayout) bindings[1];
        this.ivAgentAvatar = (ImageView) bindings[2];
        this.tvAgentName = (TextView) bindings[3];
        this.ivAgentFilings = (ImageView) bindings[4];
        this.tvAgentDept = (TextView) bindings[5];
        this.tvAgentConsult = (TextView) bindings[6];
        this.tvAgentCall = (TextView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[8];
        this.ownerRecommendLayout = (LinearLayout) bindings[9];
        this.houseIntroLayout = (LinearLayout) bindings[10];
        this.tvHouseIntro = (TextView) bindings[11];
        this.communityIntroLayout = (LinearLayout) bindings[12];
        this.tvCommunityIntro = (TextView) bindings[13];
        this.sellingPointsLayout = (LinearLayout) bindings[14];
        this.tvSellingPoints = (TextView) bindings[15];
        this.ownerMentalityLayout = (LinearLayout) bindings[16];
        this.tvOwnerMentality = (TextView) bindings[17];
        this.supportingLayout = (LinearLayout) bindings[18];
        this.tvSupporting = (TextView) bindings[19];
        this.expandMask = (View) bindings[20];
        this.tvExpand = (TextView) bindings[21];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root finds it.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing in this layout is bound from data.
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
