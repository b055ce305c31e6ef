/*
 * Holds public, final handles to the views of a first-hand detail body, plus two bindable
 * variables, viewModel and handler, that a concrete subclass fills and binds. The constructor
 * takes each handle as an argument and copies it into the field of the same name. The subclass
 * therefore decides which view or included binding goes where, and this class inspects none of
 * them. The setters for both variables are abstract, which leaves dirty-bit tracking and rebinding
 * to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.house.house_detail.HouseFirstDetailActivity;
import com.google.android.flexbox.FlexboxLayout;

import app.house.main.controller.detail.house.viewmodel.HouseDetailViewModel;

/**
 * View handles of the first-hand detail body that HouseFirstDetailBinding binds, in the order its
 * constructor passes them. Variables: viewModel and handler.
 */
public abstract class HouseFirstDetailBindingBase extends ViewDataBinding {
    @Bindable
    protected HouseDetailViewModel viewModel;

    @Bindable
    protected HouseFirstDetailActivity.ActionHandler handler;

    @NonNull
    public final TextView agentDept;

    @NonNull
    public final ImageView agentIcon;

    @NonNull
    public final TextView agentName;

    @NonNull
    public final LinearLayout appointment;

    /**
     * Typed as a plain View, so any widget-specific call on it needs a cast.
     */
    @NonNull
    public final View bottomLine1;

    @NonNull
    public final View bottomLine4;

    @NonNull
    public final View bottomLine5;

    @NonNull
    public final TextView buildingArea;

    @NonNull
    public final TextView buildingAreaValue;

    @NonNull
    public final TextView buildingType;

    @NonNull
    public final TextView buildingTypeValue;

    @NonNull
    public final ImageView callPhone;

    @NonNull
    public final ImageView chatConsult;

    /**
     * This and the other ConstraintLayout fields use the androidx class, so the matching views in
     * the layout must be androidx ConstraintLayout for the subclass's casts to succeed.
     */
    @NonNull
    public final ConstraintLayout clAgent;

    @NonNull
    public final ConstraintLayout clHouseDescribe;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final ConstraintLayout clLook;

    @NonNull
    public final ConstraintLayout clRecommendAgent;

    @NonNull
    public final ConstraintLayout clTopCoupon;

    @NonNull
    public final TextView communityText;

    @NonNull
    public final TextView couponContent;

    @NonNull
    public final TextView couponName;

    @NonNull
    public final TextView houseArea;

    @NonNull
    public final TextView houseDescribe;

    @NonNull
    public final LinearLayout houseDetailContent;

    @NonNull
    public final TextView houseDetailHousePoint;

    /**
     * This is the platform android.widget.GridLayout, not an androidx variant. The view the
     * subclass passes must be that class, or the cast that feeds this argument fails.
     */
    @NonNull
    public final GridLayout houseDetailInfoLayout;

    /**
     * Holds a binding rather than a view. The included block keeps its own fields, so its views
     * are reached through this object. If a subclass needs this block's lifecycle owner or
     * invalidation to follow the parent binding, it must forward them, as
     * HouseDetailSecondInfoBindingImpl does for detailBlock.
     */
    @NonNull
    public final HouseDetailMapBinding houseDetailMap;

    @NonNull
    public final TextView houseDetailTitle;

    @NonNull
    public final RelativeLayout houseDetailTop;

    @NonNull
    public final TextView houseRecommendAgent;

    /**
     * Nothing in this class sets an adapter or a layout manager on this field or on the other
     * RecyclerView handles; it only stores them.
     */
    @NonNull
    public final RecyclerView houseRecommendAgentList;

    @NonNull
    public final ConstraintLayout houseResourceLayout;

    @NonNull
    public final TextView houseSale;

    @NonNull
    public final TextView houseStockAddress;

    @NonNull
    public final TextView houseStockAddressValue;

    @NonNull
    public final TextView houseStockDynamic;

    @NonNull
    public final TextView houseStockDynamicValue;

    @NonNull
    public final TextView houseStockInfo;

    @NonNull
    public final TextView houseStockType;

    @NonNull
    public final TextView houseSubscribeLook;

    /**
     * FlexboxLayout from the flexbox library wraps its children onto new lines as space runs out.
     * Children added at runtime go through its ViewGroup methods.
     */
    @NonNull
    public final FlexboxLayout houseTopLayout;

    @NonNull
    public final TextView houseType;

    @NonNull
    public final TextView houseTypeValue;

    @NonNull
    public final ImageView imLook;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivCouponLoge;

    @NonNull
    public final ImageView ivSpot1;

    @NonNull
    public final ImageView ivSpot2;

    @NonNull
    public final LinearLayout llBid;

    @NonNull
    public final LinearLayout llCommunityMating;

    @NonNull
    public final LinearLayout llCoreSelling;

    @NonNull
    public final LinearLayout llDescribeContent;

    @NonNull
    public final LinearLayout llFilings;

    @NonNull
    public final LinearLayout llHousePull;

    @NonNull
    public final LinearLayout llHouseVerifyCode;

    @NonNull
    public final LinearLayout llMinPrice;

    @NonNull
    public final LinearLayout llOwnerMentality;

    @NonNull
    public final LinearLayout llServiceIntroduce;

    @NonNull
    public final LinearLayout llShade;

    @NonNull
    public final TextView newHouseFeatureValue;

    @NonNull
    public final TextView newHouseRecommend;

    @NonNull
    public final RecyclerView newHouseRecommendList;

    @NonNull
    public final TextView openDate;

    @NonNull
    public final TextView openDateValue;

    @NonNull
    public final RelativeLayout rlCommunity;

    @NonNull
    public final Button sameBuildingButton;

    @NonNull
    public final TextView sameCommunityTitle;

    @NonNull
    public final RecyclerView sameHouseStock;

    @NonNull
    public final ConstraintLayout ticket;

    @NonNull
    public final ConstraintLayout ticketBig;

    @NonNull
    public final TextView tvCommunityMating;

    @NonNull
    public final TextView tvCommunityMatingContent;

    @NonNull
    public final TextView tvCoreSelling;

    @NonNull
    public final TextView tvCoreSellingContent;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvFloorPrice;

    @NonNull
    public final TextView tvGoCommunity;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvHouseCode;

    @NonNull
    public final TextView tvHouseVerifyCode;

    @NonNull
    public final TextView tvLook;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvNewHouseInfo;

    @NonNull
    public final TextView tvOwnerMentality;

    @NonNull
    public final TextView tvOwnerMentalityContent;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final TextView tvReceiveBig;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvServiceIntroduce;

    @NonNull
    public final TextView tvServiceIntroduceContent;

    /**
     * Despite its tv prefix this field is an ImageView, so casting it to TextView throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvSubscribe;

    @NonNull
    public final TextView tvTicketDetails;

    @NonNull
    public final TextView tvTicketDetailsBig;

    @NonNull
    public final TextView tvTicketName;

    @NonNull
    public final TextView tvTicketNameBig;

    @NonNull
    public final View v;

    @NonNull
    public final View v7;

    @NonNull
    public final View vl1;

    @NonNull
    public final View vl2;

    @NonNull
    public final TextView vrVoiceButton;

    @NonNull
    public final TextView vrVoiceDesc;

    @NonNull
    public final ImageView vrVoiceIcon;

    @NonNull
    public final ConstraintLayout vrVoiceLayout;

    @NonNull
    public final TextView vrVoiceTitle;

    /**
     * The parameters follow the field order above, which is sorted by name. A subclass must pass
     * its arguments in exactly this order. Many parameters share a type, so swapping two TextViews
     * compiles without error and only shows up as wrong text on screen.
     */
    protected HouseFirstDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView agentDept,
            ImageView agentIcon,
            TextView agentName,
            LinearLayout appointment,
            View bottomLine1,
            View bottomLine4,
            View bottomLine5,
            TextView buildingArea,
            TextView buildingAreaValue,
            TextView buildingType,
            TextView buildingTypeValue,
            ImageView callPhone,
            ImageView chatConsult,
            ConstraintLayout clAgent,
            ConstraintLayout clHouseDescribe,
            ConstraintLayout clLayout,
            ConstraintLayout clLook,
            ConstraintLayout clRecommendAgent,
            ConstraintLayout clTopCoupon,
            TextView communityText,
            TextView couponContent,
            TextView couponName,
            TextView houseArea,
            TextView houseDescribe,
            LinearLayout houseDetailContent,
            TextView houseDetailHousePoint,
            GridLayout houseDetailInfoLayout,
            HouseDetailMapBinding houseDetailMap,
            TextView houseDetailTitle,
            RelativeLayout houseDetailTop,
            TextView houseRecommendAgent,
            RecyclerView houseRecommendAgentList,
            ConstraintLayout houseResourceLayout,
            TextView houseSale,
            TextView houseStockAddress,
            TextView houseStockAddressValue,
            TextView houseStockDynamic,
            TextView houseStockDynamicValue,
            TextView houseStockInfo,
            TextView houseStockType,
            TextView houseSubscribeLook,
            FlexboxLayout houseTopLayout,
            TextView houseType,
            TextView houseTypeValue,
            ImageView imLook,
            ImageView iv,
            ImageView ivCouponLoge,
            ImageView ivSpot1,
            ImageView ivSpot2,
            LinearLayout llBid,
            LinearLayout llCommunityMating,
            LinearLayout llCoreSelling,
            LinearLayout llDescribeContent,
            LinearLayout llFilings,
            LinearLayout llHousePull,
            LinearLayout llHouseVerifyCode,
            LinearLayout llMinPrice,
            LinearLayout llOwnerMentality,
            LinearLayout llServiceIntroduce,
            LinearLayout llShade,
            TextView newHouseFeatureValue,
            TextView newHouseRecommend,
            RecyclerView newHouseRecommendList,
            TextView openDate,
            TextView openDateValue,
            RelativeLayout rlCommunity,
            Button sameBuildingButton,
            TextView sameCommunityTitle,
            RecyclerView sameHouseStock,
            ConstraintLayout ticket,
            ConstraintLayout ticketBig,
            TextView tvCommunityMating,
            TextView tvCommunityMatingContent,
            TextView tvCoreSelling,
            TextView tvCoreSellingContent,
            TextView tvDay,
            TextView tvFloorPrice,
            TextView tvGoCommunity,
            TextView tvHour,
            TextView tvHouseCode,
            TextView tvHouseVerifyCode,
            TextView tvLook,
            TextView tvMin,
            TextView tvNewHouseInfo,
            TextView tvOwnerMentality,
            TextView tvOwnerMentalityContent,
            TextView tvReceive,
            TextView tvReceiveBig,
            TextView tvSecond,
            TextView tvServiceIntroduce,
            TextView tvServiceIntroduceContent,
            ImageView tvSubscribe,
            TextView tvTicketDetails,
            TextView tvTicketDetailsBig,
            TextView tvTicketName,
            TextView tvTicketNameBig,
            View v,
            View v7,
            View vl1,
            View vl2,
            TextView vrVoiceButton,
            TextView vrVoiceDesc,
            ImageView vrVoiceIcon,
            ConstraintLayout vrVoiceLayout,
            TextView vrVoiceTitle) {
        // localFieldCount sizes ViewDataBinding's table of watched observables. It should equal
        // the number of LiveData or observable values the subclass registers; HouseMapBindingImpl,
        // for instance, passes 1 up its chain for its communities LiveData.
        super(bindingComponent, root, localFieldCount);
        this.agentDept = agentDept;
        this.agentIcon = agentIcon;
        this.agentName = agentName;
        this.appointment = appointment;
        this.bottomLine1 = bottomLine1;
        this.bottomLine4 = bottomLine4;
        this.bottomLine5 = bottomLine5;
        this.buildingArea = buildingArea;
        this.buildingAreaValue = buildingAreaValue;
        this.buildingType = buildingType;
        this.buildingTypeValue = buildingTypeValue;
        this.callPhone = callPhone;
        this.chatConsult = chatConsult;
        this.clAgent = clAgent;
        this.clHouseDescribe = clHouseDescribe;
        this.clLayout = clLayout;
        this.clLook = clLook;
        this.clRecommendAgent = clRecommendAgent;
        this.clTopCoupon = clTopCoupon;
        this.communityText = communityText;
        this.couponContent = couponContent;
        this.couponName = couponName;
        this.houseArea = houseArea;
        this.houseDescribe = houseDescribe;
        this.houseDetailContent = houseDetailContent;
        this.houseDetailHousePoint = houseDetailHousePoint;
        this.houseDetailInfoLayout = houseDetailInfoLayout;
        // Stored as given. This constructor calls nothing on the included binding, so linking it
        // to the parent, for example with setContainedBinding, is up to the subclass.
        this.houseDetailMap = houseDetailMap;
        this.houseDetailTitle = houseDetailTitle;
        this.houseDetailTop = houseDetailTop;
        this.houseRecommendAgent = houseRecommendAgent;
        this.houseRecommendAgentList = houseRecommendAgentList;
        this.houseResourceLayout = houseResourceLayout;
        this.houseSale = houseSale;
        this.houseStockAddress = houseStockAddress;
        this.houseStockAddressValue = houseStockAddressValue;
        this.houseStockDynamic = houseStockDynamic;
        this.houseStockDynamicValue = houseStockDynamicValue;
        this.houseStockInfo = houseStockInfo;
        this.houseStockType = houseStockType;
        this.houseSubscribeLook = houseSubscribeLook;
        this.houseTopLayout = houseTopLayout;
        this.houseType = houseType;
        this.houseTypeValue = houseTypeValue;
        this.imLook = imLook;
        this.iv = iv;
        this.ivCouponLoge = ivCouponLoge;
        this.ivSpot1 = ivSpot1;
        this.ivSpot2 = ivSpot2;
        this.llBid = llBid;
        this.llCommunityMating = llCommunityMating;
        this.llCoreSelling = llCoreSelling;
        this.llDescribeContent = llDescribeContent;
        this.llFilings = llFilings;
        this.llHousePull = llHousePull;
        this.llHouseVerifyCode = llHouseVerifyCode;
        this.llMinPrice = llMinPrice;
        this.llOwnerMentality = llOwnerMentality;
        this.llServiceIntroduce = llServiceIntroduce;
        this.llShade = llShade;
        this.newHouseFeatureValue = newHouseFeatureValue;
        this.newHouseRecommend = newHouseRecommend;
        this.newHouseRecommendList = newHouseRecommendList;
        this.openDate = openDate;
        this.openDateValue = openDateValue;
        this.rlCommunity = rlCommunity;
        this.sameBuildingButton = sameBuildingButton;
        this.sameCommunityTitle = sameCommunityTitle;
        this.sameHouseStock = sameHouseStock;
        this.ticket = ticket;
        this.ticketBig = ticketBig;
        this.tvCommunityMating = tvCommunityMating;
        this.tvCommunityMatingContent = tvCommunityMatingContent;
        this.tvCoreSelling = tvCoreSelling;
        this.tvCoreSellingContent = tvCoreSellingContent;
        this.tvDay = tvDay;
        this.tvFloorPrice = tvFloorPrice;
        this.tvGoCommunity = tvGoCommunity;
        this.tvHour = tvHour;
        this.tvHouseCode = tvHouseCode;
        this.tvHouseVerifyCode = tvHouseVerifyCode;
        this.tvLook = tvLook;
        this.tvMin = tvMin;
        this.tvNewHouseInfo = tvNewHouseInfo;
        this.tvOwnerMentality = tvOwnerMentality;
        this.tvOwnerMentalityContent = tvOwnerMentalityContent;
        this.tvReceive = tvReceive;
        this.tvReceiveBig = tvReceiveBig;
        this.tvSecond = tvSecond;
        this.tvServiceIntroduce = tvServiceIntroduce;
        this.tvServiceIntroduceContent = tvServiceIntroduceContent;
        this.tvSubscribe = tvSubscribe;
        this.tvTicketDetails = tvTicketDetails;
        this.tvTicketDetailsBig = tvTicketDetailsBig;
        this.tvTicketName = tvTicketName;
        this.tvTicketNameBig = tvTicketNameBig;
        this.v = v;
        this.v7 = v7;
        this.vl1 = vl1;
        this.vl2 = vl2;
        this.vrVoiceButton = vrVoiceButton;
        this.vrVoiceDesc = vrVoiceDesc;
        this.vrVoiceIcon = vrVoiceIcon;
        this.vrVoiceLayout = vrVoiceLayout;
        this.vrVoiceTitle = vrVoiceTitle;
    }

    /**
     * Abstract, so each subclass supplies both the store into the protected handler field and the
     * rebind request. A subclass's setVariable can match BR.handler to reach this method.
     */
    public abstract void setHandler(@Nullable HouseFirstDetailActivity.ActionHandler handler);

    /**
     * Same as setHandler: the subclass stores the value in viewModel and marks which bindings need
     * to refresh.
     */
    public abstract void setViewModel(@Nullable HouseDetailViewModel viewModel);
}
