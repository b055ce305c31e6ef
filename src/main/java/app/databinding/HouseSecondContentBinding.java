/*
 * Gives the detail screen's scroll body one entry point. It has typed fields for the consult,
 * agent, recommendation, hot, similar and community lists and their titles, plus five nested
 * bindings for the info, map, relation, community and description blocks. The constructor fills
 * nineteen slots, casts them, clears the binding tags on the root and the description frame, and
 * registers each nested binding as a child. Because this layout binds no data itself, the
 * lifecycle, pending, invalidate and execute hooks pass the calls on to those children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.house_second_content: the scrolling body of the second-hand detail. Slot 0
 * is the root and slot 1 the description frame (binding tags); the blocks are included layouts,
 * the first of them the first commit's body (HouseDetailSecondInfoBinding) with the top block.
 */
public class HouseSecondContentBinding extends ViewDataBinding {
    /**
     * Sized 19, the same as the slot array passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // These includes sit directly under the root (slot 0) and go to slots 2 to 5 in this
        // order, so map lands in slot 3 and community in slot 5. The names, slots and layout ids
        // must stay in matching positions.
        INCLUDES.setIncludes(0, new String[]{"house_detail_second_info", "house_second_map", "house_second_relation", "house_second_community"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.house_detail_second_info, R.layout.house_second_map, R.layout.house_second_relation, R.layout.house_second_community});
        // The description include sits inside the frame at slot 1 and takes slot 6, after the
        // includes under the root.
        INCLUDES.setIncludes(1, new String[]{"house_second_describe"},
                new int[]{6},
                new int[]{R.layout.house_second_describe});
        // The id-mapped views take slots 7 to 18, so 18 is the highest index and 19 the array
        // size.
        VIEW_ID_TO_INDEX.put(R.id.consultLayout, 7);
        // The same id is also mapped in HouseSecondCommunityBinding, but the two lists are
        // separate fields: community.rvConsult there and rvConsult here.
        VIEW_ID_TO_INDEX.put(R.id.rvConsult, 8);
        VIEW_ID_TO_INDEX.put(R.id.nearbyAgentLayout, 9);
        VIEW_ID_TO_INDEX.put(R.id.rvAgent, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvRecommendTitle, 11);
        VIEW_ID_TO_INDEX.put(R.id.rvRecommend, 12);
        VIEW_ID_TO_INDEX.put(R.id.tvHotTitle, 13);
        VIEW_ID_TO_INDEX.put(R.id.rvHot, 14);
        VIEW_ID_TO_INDEX.put(R.id.tvSimilarTitle, 15);
        VIEW_ID_TO_INDEX.put(R.id.rvSimilar, 16);
        VIEW_ID_TO_INDEX.put(R.id.tvCommunityTitle, 17);
        VIEW_ID_TO_INDEX.put(R.id.rvCommunity, 18);
    }

    @NonNull
    public final HouseDetailSecondInfoBinding basicInfo;

    @NonNull
    public final HouseSecondCommunityBinding community;

    @NonNull
    public final LinearLayout consultLayout;

    @NonNull
    public final HouseSecondDescribeBinding describe;

    @NonNull
    public final FrameLayout describeLayout;

    @NonNull
    public final HouseSecondMapBinding map;

    @NonNull
    public final LinearLayout nearbyAgentLayout;

    @NonNull
    public final HouseSecondRelationBinding relation;

    @NonNull
    public final RecyclerView rvAgent;

    @NonNull
    public final RecyclerView rvCommunity;

    @NonNull
    public final RecyclerView rvConsult;

    @NonNull
    public final RecyclerView rvHot;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final RecyclerView rvSimilar;

    @NonNull
    public final TextView tvCommunityTitle;

    @NonNull
    public final TextView tvHotTitle;

    @NonNull
    public final TextView tvRecommendTitle;

    @NonNull
    public final TextView tvSimilarTitle;

    public HouseSecondContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must equal the highest slot, 18, plus one; a smaller value would leave no room in the
        // array for slot 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private HouseSecondContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0, the root, gets no field; callers reach it through getRoot(). Each cast must
        // match the view's class in the layout, or construction throws ClassCastException.
        this.describeLayout = (FrameLayout) bindings[1];
        this.basicInfo = (HouseDetailSecondInfoBinding) bindings[2];
        this.map = (HouseSecondMapBinding) bindings[3];
        this.relation = (HouseSecondRelationBinding) bindings[4];
        this.community = (HouseSecondCommunityBinding) bindings[5];
        this.describe = (HouseSecondDescribeBinding) bindings[6];
        this.consultLayout = (LinearLayout) bindings[7];
        this.rvConsult = (RecyclerView) bindings[8];
        this.nearbyAgentLayout = (LinearLayout) bindings[9];
        this.rvAgent = (RecyclerView) bindings[10];
        this.tvRecommendTitle = (TextView) bindings[11];
        this.rvRecommend = (RecyclerView) bindings[12];
        this.tvHotTitle = (TextView) bindings[13];
        this.rvHot = (RecyclerView) bindings[14];
        this.tvSimilarTitle = (TextView) bindings[15];
        this.rvSimilar = (RecyclerView) bindings[16];
        this.tvCommunityTitle = (TextView) bindings[17];
        this.rvCommunity = (RecyclerView) bindings[18];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Each call makes this binding the child's container, so rebinds that the child requests
        // are scheduled through this binding.
        setContainedBinding(this.basicInfo);
        setContainedBinding(this.map);
        setContainedBinding(this.relation);
        setContainedBinding(this.community);
        setContainedBinding(this.describe);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Only basicInfo is given the owner; map, relation, community and describe are not passed
        // it here.
        basicInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any nested binding has some. The || stops at the first true,
        // checking in the order listed.
        return basicInfo.hasPendingBindings() || map.hasPendingBindings() || relation.hasPendingBindings() || community.hasPendingBindings() || describe.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Forwards to every nested binding; this layout has no state of its own to reset.
        basicInfo.invalidateAll();
        map.invalidateAll();
        relation.invalidateAll();
        community.invalidateAll();
        describe.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs each nested binding's pending work in a fixed order, basicInfo first and describe
        // last.
        executeBindingsOn(basicInfo);
        executeBindingsOn(map);
        executeBindingsOn(relation);
        executeBindingsOn(community);
        executeBindingsOn(describe);
    }
}
