/*
 * Binds the rent detail body and four nested layouts. The public constructor asks the library to
 * walk the view tree into a 55-slot array. It places the four included layouts' bindings in slots
 * 1 to 4 and the views listed in the id table in slots 6 to 53. The private constructor casts each
 * slot into a typed field. With no variables of its own, the binding hands out views and passes
 * invalidation, pending checks, the lifecycle owner and binding passes down to the four included
 * bindings in one fixed order.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.shaoxing.zzhf.R;
import app.databinding.HouseDetailRentInfoBinding;

/**
 * Binding for R.layout.house_rent_content: the rent detail body below the header.
 * Slot 0 is the root, found by its layout tag; the root's includes follow it; the other slots come from the view-id table.
 */
public class HouseRentContentBinding extends ViewDataBinding {
    /**
     * Sized by the same 55 slots as the mapping; its entries are keyed by the slot of the parent
     * view holding the includes, which here is only the root (0).
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(55);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // The three arrays line up by position, so the order of names need not follow slot order.
        // house_detail_rent_info goes to slot 2 and house_rent_head_card to slot 1, matching the
        // casts to rentInfo and headCard in the private constructor. Reordering one array without
        // the others would put the wrong binding type in a slot.
        INCLUDES.setIncludes(0, new String[]{"house_detail_rent_info", "house_rent_head_card", "house_rent_visit_feedback", "house_rent_owner_recommend"}, new int[]{2, 1, 3, 4},
                new int[]{R.layout.house_detail_rent_info, R.layout.house_rent_head_card, R.layout.house_rent_visit_feedback, R.layout.house_rent_owner_recommend});
        // Id slots start at 6. Each number must be unique, below 55, and equal to the index read
        // for the matching field in the private constructor, e.g. tvPrice at 7 and rvSameCommunity
        // at 53.
        VIEW_ID_TO_INDEX.put(R.id.flexboxLayoutTags, 6);
        VIEW_ID_TO_INDEX.put(R.id.tvPrice, 7);
        VIEW_ID_TO_INDEX.put(R.id.tvZj, 8);
        VIEW_ID_TO_INDEX.put(R.id.tvRoom, 9);
        VIEW_ID_TO_INDEX.put(R.id.tvArea, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvDirection, 11);
        VIEW_ID_TO_INDEX.put(R.id.tvFloorLayer, 12);
        VIEW_ID_TO_INDEX.put(R.id.glInformation, 13);
        VIEW_ID_TO_INDEX.put(R.id.tvVisitWay, 14);
        VIEW_ID_TO_INDEX.put(R.id.tvXq, 15);
        VIEW_ID_TO_INDEX.put(R.id.verifyCodeDiver, 16);
        VIEW_ID_TO_INDEX.put(R.id.tvVerifyCode, 17);
        VIEW_ID_TO_INDEX.put(R.id.rvPublicly, 18);
        VIEW_ID_TO_INDEX.put(R.id.tvCommunityDetail, 19);
        VIEW_ID_TO_INDEX.put(R.id.tvEntrust, 20);
        VIEW_ID_TO_INDEX.put(R.id.rvVisitTime, 21);
        VIEW_ID_TO_INDEX.put(R.id.tvCommuteLocation, 22);
        VIEW_ID_TO_INDEX.put(R.id.tvCommuteTransit, 23);
        VIEW_ID_TO_INDEX.put(R.id.tvConsultAgent, 24);
        VIEW_ID_TO_INDEX.put(R.id.tvAskHouse, 25);
        VIEW_ID_TO_INDEX.put(R.id.rvHotConsult, 26);
        VIEW_ID_TO_INDEX.put(R.id.recommendAgentTitle, 27);
        VIEW_ID_TO_INDEX.put(R.id.recommendAgentLayout, 28);
        VIEW_ID_TO_INDEX.put(R.id.rvRecommendAgents, 29);
        VIEW_ID_TO_INDEX.put(R.id.visitFeedbackSection, 30);
        VIEW_ID_TO_INDEX.put(R.id.houseDescribeLayout, 31);
        VIEW_ID_TO_INDEX.put(R.id.describeAgentLayout, 32);
        VIEW_ID_TO_INDEX.put(R.id.ivDescribeAgentAvatar, 33);
        VIEW_ID_TO_INDEX.put(R.id.tvDescribeAgentName, 34);
        VIEW_ID_TO_INDEX.put(R.id.tvDescribeAgentDept, 35);
        VIEW_ID_TO_INDEX.put(R.id.ivDescribeAgentFilings, 36);
        VIEW_ID_TO_INDEX.put(R.id.ivDescribeAgentChat, 37);
        VIEW_ID_TO_INDEX.put(R.id.ivDescribeAgentPhone, 38);
        VIEW_ID_TO_INDEX.put(R.id.describeContentLayout, 39);
        VIEW_ID_TO_INDEX.put(R.id.sellingPointsLayout, 40);
        VIEW_ID_TO_INDEX.put(R.id.tvSellingPoints, 41);
        VIEW_ID_TO_INDEX.put(R.id.ownerMentalityLayout, 42);
        VIEW_ID_TO_INDEX.put(R.id.tvOwnerMentality, 43);
        VIEW_ID_TO_INDEX.put(R.id.communitySupportingLayout, 44);
        VIEW_ID_TO_INDEX.put(R.id.tvCommunitySupporting, 45);
        VIEW_ID_TO_INDEX.put(R.id.serviceIntroductionLayout, 46);
        VIEW_ID_TO_INDEX.put(R.id.tvServiceIntroduction, 47);
        VIEW_ID_TO_INDEX.put(R.id.expandMask, 48);
        VIEW_ID_TO_INDEX.put(R.id.tvExpandDescribe, 49);
        VIEW_ID_TO_INDEX.put(R.id.ownerRecommendDivider, 50);
        VIEW_ID_TO_INDEX.put(R.id.rvFitments, 51);
        VIEW_ID_TO_INDEX.put(R.id.fitmentEmpty, 52);
        VIEW_ID_TO_INDEX.put(R.id.rvSameCommunity, 53);
    }

    @NonNull
    public final LinearLayout communitySupportingLayout;

    @NonNull
    public final LinearLayout describeAgentLayout;

    @NonNull
    public final LinearLayout describeContentLayout;

    @NonNull
    public final View expandMask;

    @NonNull
    public final TextView fitmentEmpty;

    @NonNull
    public final FlexboxLayout flexboxLayoutTags;

    @NonNull
    public final GridLayout glInformation;

    /**
     * Binding of the included head card layout, taken from slot 1; it is the first child visited
     * by invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
     */
    @NonNull
    public final HouseRentHeadCardBinding headCard;

    @NonNull
    public final LinearLayout houseDescribeLayout;

    @NonNull
    public final ImageView ivDescribeAgentAvatar;

    @NonNull
    public final ImageView ivDescribeAgentChat;

    @NonNull
    public final ImageView ivDescribeAgentFilings;

    @NonNull
    public final ImageView ivDescribeAgentPhone;

    @NonNull
    public final LinearLayout ownerMentalityLayout;

    @NonNull
    public final HouseRentOwnerRecommendBinding ownerRecommend;

    @NonNull
    public final View ownerRecommendDivider;

    @NonNull
    public final LinearLayout recommendAgentLayout;

    @NonNull
    public final TextView recommendAgentTitle;

    @NonNull
    public final RecyclerView rvFitments;

    @NonNull
    public final RecyclerView rvHotConsult;

    @NonNull
    public final RecyclerView rvPublicly;

    @NonNull
    public final RecyclerView rvRecommendAgents;

    @NonNull
    public final RecyclerView rvSameCommunity;

    @NonNull
    public final RecyclerView rvVisitTime;

    @NonNull
    public final LinearLayout sellingPointsLayout;

    @NonNull
    public final LinearLayout serviceIntroductionLayout;

    /**
     * Binding of house_detail_rent_info from slot 2. Its class comes from the app.databinding
     * package rather than this one, so moving or renaming it means updating the import.
     */
    @NonNull
    public final HouseDetailRentInfoBinding rentInfo;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvAskHouse;

    @NonNull
    public final TextView tvCommunityDetail;

    @NonNull
    public final TextView tvCommunitySupporting;

    @NonNull
    public final TextView tvCommuteLocation;

    @NonNull
    public final TextView tvCommuteTransit;

    @NonNull
    public final TextView tvConsultAgent;

    @NonNull
    public final TextView tvDescribeAgentDept;

    @NonNull
    public final TextView tvDescribeAgentName;

    @NonNull
    public final TextView tvDirection;

    @NonNull
    public final TextView tvEntrust;

    @NonNull
    public final TextView tvExpandDescribe;

    @NonNull
    public final TextView tvFloorLayer;

    @NonNull
    public final TextView tvOwnerMentality;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvSellingPoints;

    @NonNull
    public final TextView tvServiceIntroduction;

    @NonNull
    public final TextView tvVerifyCode;

    @NonNull
    public final TextView tvVisitWay;

    @NonNull
    public final TextView tvXq;

    @NonNull
    public final TextView tvZj;

    @NonNull
    public final LinearLayout verifyCodeDiver;

    @NonNull
    public final HouseRentVisitFeedbackBinding visitFeedback;

    @NonNull
    public final View visitFeedbackSection;

    public HouseRentContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must stay above the highest slot used, which is 53 in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private HouseRentContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Included bindings are read first, from slots 1 to 4, then views from slot 6 upward; slot
        // 0 is the root and has no field of its own.
        this.headCard = (HouseRentHeadCardBinding) bindings[1];
        this.rentInfo = (HouseDetailRentInfoBinding) bindings[2];
        this.visitFeedback = (HouseRentVisitFeedbackBinding) bindings[3];
        this.ownerRecommend = (HouseRentOwnerRecommendBinding) bindings[4];
        // A view whose type differs from the cast fails here. A slot left unfilled because its id
        // is absent from the inflated layout leaves the @NonNull field null.
        this.flexboxLayoutTags = (FlexboxLayout) bindings[6];
        this.tvPrice = (TextView) bindings[7];
        this.tvZj = (TextView) bindings[8];
        this.tvRoom = (TextView) bindings[9];
        this.tvArea = (TextView) bindings[10];
        this.tvDirection = (TextView) bindings[11];
        this.tvFloorLayer = (TextView) bindings[12];
        this.glInformation = (GridLayout) bindings[13];
        this.tvVisitWay = (TextView) bindings[14];
        this.tvXq = (TextView) bindings[15];
        this.verifyCodeDiver = (LinearLayout) bindings[16];
        this.tvVerifyCode = (TextView) bindings[17];
        this.rvPublicly = (RecyclerView) bindings[18];
        this.tvCommunityDetail = (TextView) bindings[19];
        this.tvEntrust = (TextView) bindings[20];
        this.rvVisitTime = (RecyclerView) bindings[21];
        this.tvCommuteLocation = (TextView) bindings[22];
        this.tvCommuteTransit = (TextView) bindings[23];
        this.tvConsultAgent = (TextView) bindings[24];
        this.tvAskHouse = (TextView) bindings[25];
        this.rvHotConsult = (RecyclerView) bindings[26];
        this.recommendAgentTitle = (TextView) bindings[27];
        this.recommendAgentLayout = (LinearLayout) bindings[28];
        this.rvRecommendAgents = (RecyclerView) bindings[29];
        this.visitFeedbackSection = (View) bindings[30];
        this.houseDescribeLayout = (LinearLayout) bindings[31];
        this.describeAgentLayout = (LinearLayout) bindings[32];
        this.ivDescribeAgentAvatar = (ImageView) bindings[33];
        this.tvDescribeAgentName = (TextView) bindings[34];
        this.tvDescribeAgentDept = (TextView) bindings[35];
        this.ivDescribeAgentFilings = (ImageView) bindings[36];
        this.ivDescribeAgentChat = (ImageView) bindings[37];
        this.ivDescribeAgentPhone = (ImageView) bindings[38];
        this.describeContentLayout = (LinearLayout) bindings[39];
        this.sellingPointsLayout = (LinearLayout) bindings[40];
        this.tvSellingPoints = (TextView) bindings[41];
        this.ownerMentalityLayout = (LinearLayout) bindings[42];
        this.tvOwnerMentality = (TextView) bindings[43];
        this.communitySupportingLayout = (LinearLayout) bindings[44];
        this.tvCommunitySupporting = (TextView) bindings[45];
        this.serviceIntroductionLayout = (LinearLayout) bindings[46];
        this.tvServiceIntroduction = (TextView) bindings[47];
        this.expandMask = (View) bindings[48];
        this.tvExpandDescribe = (TextView) bindings[49];
        this.ownerRecommendDivider = (View) bindings[50];
        this.rvFitments = (RecyclerView) bindings[51];
        this.fitmentEmpty = (TextView) bindings[52];
        this.rvSameCommunity = (RecyclerView) bindings[53];
        ((View) bindings[0]).setTag(null);
        // Links each included binding to this one as its container, so a rebind request from a
        // child is routed to this binding's pass instead of being scheduled on its own.
        setContainedBinding(this.headCard);
        setContainedBinding(this.rentInfo);
        setContainedBinding(this.visitFeedback);
        setContainedBinding(this.ownerRecommend);
        // Stores this binding on the root view so the library can look it up again from that view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Short-circuits in include order: if the head card has pending work, the other three are
        // not asked.
        return headCard.hasPendingBindings() || rentInfo.hasPendingBindings() || visitFeedback.hasPendingBindings() || ownerRecommend.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Invalidates each child in turn, then schedules a pass for this binding, whose
        // executeBindings runs the children.
        headCard.invalidateAll();
        rentInfo.invalidateAll();
        visitFeedback.invalidateAll();
        ownerRecommend.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sets the base class first, then each included binding in the same order used elsewhere,
        // so all five share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        headCard.setLifecycleOwner(lifecycleOwner);
        rentInfo.setLifecycleOwner(lifecycleOwner);
        visitFeedback.setLifecycleOwner(lifecycleOwner);
        ownerRecommend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (zero local fields were given to the base constructor), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs each child's pending bindings in the fixed order head card, rent info, visit
        // feedback, owner recommend; this binding has nothing of its own to set.
        executeBindingsOn(headCard);
        executeBindingsOn(rentInfo);
        executeBindingsOn(visitFeedback);
        executeBindingsOn(ownerRecommend);
    }
}
