/*
 * Connects the house detail screen's views to a HouseDetailViewModel through three LiveData
 * sources: a same-building house count, the new-house property details and the head info title. A
 * change to any of these, to the view model or to the included map binding sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads and writes only the view groups
 * whose bits are set. The included map binding is kept in step by forwarding invalidation, pending
 * checks, the lifecycle owner and each execute pass to it. LiveData changes reach this binding
 * through the owner passed to setLifecycleOwner.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.house.main.controller.detail.house.viewmodel.HouseDetailViewModel;

import com.dalmevio.tangshan.controller.house.house_detail.HouseFirstDetailActivity;
import com.dalmevio.tangshan.model.vo.house_detail.AllHouseResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;
import com.google.android.flexbox.FlexboxLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

/**
 * Binds the house detail layout to HouseDetailViewModel. The map array has 105 slots. Slots 0
 * to 7 are the views located by their binding tags, slot 8 is the included house_detail_map
 * layout, and slots 9 to 104 come from the view-id table below. A new view id needs an unused
 * slot, and the size passed to mapBindings must still cover it.
 */
public class HouseFirstDetailBinding extends HouseFirstDetailBindingBase {   @Nullable    private static final ViewDataBinding.IncludedLayouts INCLUDES;    @Nullable    private static final SparseIntArray VIEW_ID_TO_INDEX;    static {        INCLUDES = new ViewDataBinding.IncludedLayouts(105);        INCLUDES.setIncludes(                0,                new String[]{"house_detail_map"},                new int[]{8},                new int[]{R.layout.house_detail_map});        VIEW_ID_TO_INDEX = new SparseIntArray();        VIEW_ID_TO_INDEX.put(R.id.clTopCoupon, 9);        VIEW_ID_TO_INDEX.put(R.id.ivCouponLoge, 10);        VIEW_ID_TO_INDEX.put(R.id.couponName, 11);        VIEW_ID_TO_INDEX.put(R.id.couponContent, 12);        VIEW_ID_TO_INDEX.put(R.id.tvDay, 13);        VIEW_ID_TO_INDEX.put(R.id.tvSecond, 14);        VIEW_ID_TO_INDEX.put(R.id.ivSpot1, 15);        VIEW_ID_TO_INDEX.put(R.id.tvMin, 16);        VIEW_ID_TO_INDEX.put(R.id.ivSpot2, 17);        VIEW_ID_TO_INDEX.put(R.id.tvHour, 18);        VIEW_ID_TO_INDEX.put(R.id.houseResourceLayout, 19);        VIEW_ID_TO_INDEX.put(R.id.houseDetailTop, 20);        VIEW_ID_TO_INDEX.put(R.id.houseTopLayout, 21);        VIEW_ID_TO_INDEX.put(R.id.appointment, 22);        VIEW_ID_TO_INDEX.put(R.id.houseSubscribeLook, 23);        VIEW_ID_TO_INDEX.put(R.id.houseSale, 24);        VIEW_ID_TO_INDEX.put(R.id.vl1, 25);        VIEW_ID_TO_INDEX.put(R.id.houseType, 26);        VIEW_ID_TO_INDEX.put(R.id.vl2, 27);        VIEW_ID_TO_INDEX.put(R.id.houseArea, 28);        VIEW_ID_TO_INDEX.put(R.id.vrVoiceLayout, 29);        VIEW_ID_TO_INDEX.put(R.id.vrVoiceIcon, 30);        VIEW_ID_TO_INDEX.put(R.id.vrVoiceTitle, 31);        VIEW_ID_TO_INDEX.put(R.id.vrVoiceDesc, 32);        VIEW_ID_TO_INDEX.put(R.id.vrVoiceButton, 33);        VIEW_ID_TO_INDEX.put(R.id.rlCommunity, 34);        VIEW_ID_TO_INDEX.put(R.id.communityText, 35);        VIEW_ID_TO_INDEX.put(R.id.tvGoCommunity, 36);        VIEW_ID_TO_INDEX.put(R.id.houseDetailInfoLayout, 37);        VIEW_ID_TO_INDEX.put(R.id.tvHouseCode, 38);        VIEW_ID_TO_INDEX.put(R.id.llMinPrice, 39);        VIEW_ID_TO_INDEX.put(R.id.tvFloorPrice, 40);        VIEW_ID_TO_INDEX.put(R.id.llHouseVerifyCode, 41);        VIEW_ID_TO_INDEX.put(R.id.tvHouseVerifyCode, 42);        VIEW_ID_TO_INDEX.put(R.id.llBid, 43);        VIEW_ID_TO_INDEX.put(com.galveren.tim.R.id.iv, 44);        VIEW_ID_TO_INDEX.put(R.id.ticket, 45);        VIEW_ID_TO_INDEX.put(R.id.tvTicketName, 46);        VIEW_ID_TO_INDEX.put(R.id.tvTicketDetails, 47);        VIEW_ID_TO_INDEX.put(R.id.tvReceive, 48);        VIEW_ID_TO_INDEX.put(R.id.ticketBig, 49);        VIEW_ID_TO_INDEX.put(R.id.tvTicketNameBig, 50);        VIEW_ID_TO_INDEX.put(R.id.tvTicketDetailsBig, 51);        VIEW_ID_TO_INDEX.put(R.id.tvReceiveBig, 52);        VIEW_ID_TO_INDEX.put(R.id.bottomLine1, 53);        VIEW_ID_TO_INDEX.put(R.id.clLook, 54);        VIEW_ID_TO_INDEX.put(R.id.imLook, 55);        VIEW_ID_TO_INDEX.put(R.id.tvLook, 56);        VIEW_ID_TO_INDEX.put(R.id.tvSubscribe, 57);        VIEW_ID_TO_INDEX.put(R.id.clHouseDescribe, 58);        VIEW_ID_TO_INDEX.put(R.id.clLayout, 59);        VIEW_ID_TO_INDEX.put(R.id.v7, 60);        VIEW_ID_TO_INDEX.put(R.id.houseDescribe, 61);        VIEW_ID_TO_INDEX.put(R.id.clAgent, 62);        VIEW_ID_TO_INDEX.put(R.id.agentIcon, 63);        VIEW_ID_TO_INDEX.put(R.id.agentName, 64);        VIEW_ID_TO_INDEX.put(R.id.agentDept, 65);        VIEW_ID_TO_INDEX.put(R.id.llFilings, 66);        VIEW_ID_TO_INDEX.put(R.id.chatConsult, 67);        VIEW_ID_TO_INDEX.put(R.id.callPhone, 68);        VIEW_ID_TO_INDEX.put(R.id.llDescribeContent, 69);        VIEW_ID_TO_INDEX.put(R.id.llCoreSelling, 70);        VIEW_ID_TO_INDEX.put(R.id.tvCoreSelling, 71);        VIEW_ID_TO_INDEX.put(R.id.tvCoreSellingContent, 72);        VIEW_ID_TO_INDEX.put(R.id.llOwnerMentality, 73);        VIEW_ID_TO_INDEX.put(R.id.tvOwnerMentality, 74);        VIEW_ID_TO_INDEX.put(R.id.tvOwnerMentalityContent, 75);        VIEW_ID_TO_INDEX.put(R.id.llCommunityMating, 76);        VIEW_ID_TO_INDEX.put(R.id.tvCommunityMating, 77);        VIEW_ID_TO_INDEX.put(R.id.tvCommunityMatingContent, 78);        VIEW_ID_TO_INDEX.put(R.id.llServiceIntroduce, 79);        VIEW_ID_TO_INDEX.put(R.id.tvServiceIntroduce, 80);        VIEW_ID_TO_INDEX.put(R.id.tvServiceIntroduceContent, 81);        VIEW_ID_TO_INDEX.put(R.id.llShade, 82);        VIEW_ID_TO_INDEX.put(R.id.newHouseFeatureValue, 83);        VIEW_ID_TO_INDEX.put(R.id.v, 84);        VIEW_ID_TO_INDEX.put(R.id.llHousePull, 85);        VIEW_ID_TO_INDEX.put(R.id.clRecommendAgent, 86);        VIEW_ID_TO_INDEX.put(R.id.houseRecommendAgent, 87);        VIEW_ID_TO_INDEX.put(R.id.houseRecommendAgentList, 88);        VIEW_ID_TO_INDEX.put(R.id.bottomLine5, 89);        VIEW_ID_TO_INDEX.put(R.id.houseStockInfo, 90);        VIEW_ID_TO_INDEX.put(R.id.tvNewHouseInfo, 91);        VIEW_ID_TO_INDEX.put(R.id.buildingType, 92);        VIEW_ID_TO_INDEX.put(R.id.openDate, 93);        VIEW_ID_TO_INDEX.put(R.id.buildingArea, 94);        VIEW_ID_TO_INDEX.put(R.id.houseStockType, 95);        VIEW_ID_TO_INDEX.put(R.id.houseStockAddress, 96);        VIEW_ID_TO_INDEX.put(R.id.houseStockDynamic, 97);        VIEW_ID_TO_INDEX.put(R.id.houseStockDynamicValue, 98);        VIEW_ID_TO_INDEX.put(R.id.bottomLine4, 99);        VIEW_ID_TO_INDEX.put(R.id.sameCommunityTitle, 100);        VIEW_ID_TO_INDEX.put(R.id.sameHouseStock, 101);        VIEW_ID_TO_INDEX.put(R.id.newHouseRecommend, 102);        VIEW_ID_TO_INDEX.put(R.id.newHouseRecommendList, 103);        VIEW_ID_TO_INDEX.put(R.id.houseDetailHousePoint, 104);    }  
  /**
   * All 64 bits start set, so hasPendingBindings reports true even before the constructor calls
   * invalidateAll. The bits in use are: 0x1 house-count LiveData, 0x2 included map binding, 0x4
   * property details LiveData, 0x8 head info LiveData, 0x20 view model replaced, and 0x40 full
   * invalidation.
   */
  private long mDirtyFlags = -1L;

  /**
   * The public constructor maps the whole layout into one 105-slot array. The private constructor
   * then casts each slot to the field the base class expects, in that constructor's parameter
   * order, and a slot holding another view type fails with ClassCastException. The 4 passed up is
   * the number of observed local fields, ids 0 to 3, which onFieldChange dispatches; each handler
   * sets its own bit only for BR._all. Tags are cleared on the views located by tag, and
   * setContainedBinding ties the map binding to local field 1. hasPendingBindings and
   * invalidateAll also cover the map binding.
   */
  public HouseFirstDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 105, INCLUDES, VIEW_ID_TO_INDEX));  }  private HouseFirstDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {    super(bindingComponent, root, 4        , (TextView) bindings[65]        , (ImageView) bindings[63]        , (TextView) bindings[64]        , (LinearLayout) bindings[22]        , (View) bindings[53]        , (View) bindings[99]        , (View) bindings[89]        , (TextView) bindings[94]        , (TextView) bindings[4]        , (TextView) bindings[92]        , (TextView) bindings[2]        , (ImageView) bindings[68]        , (ImageView) bindings[67]        , (ConstraintLayout) bindings[62]        , (ConstraintLayout) bindings[58]        , (ConstraintLayout) bindings[59]        , (ConstraintLayout) bindings[54]        , (ConstraintLayout) bindings[86]        , (ConstraintLayout) bindings[9]        , (TextView) bindings[35]        , (TextView) bindings[12]        , (TextView) bindings[11]        , (TextView) bindings[28]        , (TextView) bindings[61]        , (LinearLayout) bindings[0]        , (TextView) bindings[104]        , (GridLayout) bindings[37]        , (HouseDetailMapBinding) bindings[8]        , (TextView) bindings[1]        , (RelativeLayout) bindings[20]        , (TextView) bindings[87]        , (RecyclerView) bindings[88]        , (ConstraintLayout) bindings[19]        , (TextView) bindings[24]        , (TextView) bindings[96]        , (TextView) bindings[6]        , (TextView) bindings[97]        , (TextView) bindings[98]        , (TextView) bindings[90]        , (TextView) bindings[95]        , (TextView) bindings[23]        , (FlexboxLayout) bindings[21]        , (TextView) bindings[26]        , (TextView) bindings[5]        , (ImageView) bindings[55]        , (ImageView) bindings[44]        , (ImageView) bindings[10]        , (ImageView) bindings[15]        , (ImageView) bindings[17]        , (LinearLayout) bindings[43]        , (LinearLayout) bindings[76]        , (LinearLayout) bindings[70]        , (LinearLayout) bindings[69]        , (LinearLayout) bindings[66]        , (LinearLayout) bindings[85]        , (LinearLayout) bindings[41]        , (LinearLayout) bindings[39]        , (LinearLayout) bindings[73]        , (LinearLayout) bindings[79]        , (LinearLayout) bindings[82]        , (TextView) bindings[83]        , (TextView) bindings[102]        , (RecyclerView) bindings[103]        , (TextView) bindings[93]        , (TextView) bindings[3]        , (RelativeLayout) bindings[34]        , (Button) bindings[7]        , (TextView) bindings[100]        , (RecyclerView) bindings[101]        , (ConstraintLayout) bindings[45]        , (ConstraintLayout) bindings[49]        , (TextView) bindings[77]        , (TextView) bindings[78]        , (TextView) bindings[71]        , (TextView) bindings[72]        , (TextView) bindings[13]        , (TextView) bindings[40]        , (TextView) bindings[36]        , (TextView) bindings[18]        , (TextView) bindings[38]        , (TextView) bindings[42]        , (TextView) bindings[56]        , (TextView) bindings[16]        , (TextView) bindings[91]        , (TextView) bindings[74]        , (TextView) bindings[75]        , (TextView) bindings[48]        , (TextView) bindings[52]        , (TextView) bindings[14]        , (TextView) bindings[80]        , (TextView) bindings[81]        , (ImageView) bindings[57]        , (TextView) bindings[47]        , (TextView) bindings[51]        , (TextView) bindings[46]        , (TextView) bindings[50]        , (View) bindings[84]        , (View) bindings[60]        , (View) bindings[25]        , (View) bindings[27]        , (TextView) bindings[33]        , (TextView) bindings[32]        , (ImageView) bindings[30]        , (ConstraintLayout) bindings[29]        , (TextView) bindings[31]        );    this.buildingAreaValue.setTag(null);    this.buildingTypeValue.setTag(null);    this.houseDetailContent.setTag(null);    setContainedBinding(this.houseDetailMap);    this.houseDetailTitle.setTag(null);    this.houseStockAddressValue.setTag(null);    this.houseTypeValue.setTag(null);    this.openDateValue.setTag(null);    this.sameBuildingButton.setTag(null);    setRootTag(root);    invalidateAll();  }  @Override  public boolean hasPendingBindings() {    synchronized (this) {      if (this.mDirtyFlags != 0) {        return true;      }    }    if (this.houseDetailMap.hasPendingBindings()) {      return true;    }    return false;  }  @Override  public void invalidateAll() {    synchronized (this) {        this.mDirtyFlags = 0x40L;    }    this.houseDetailMap.invalidateAll();    requestRebind();  }  @Override  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {    switch (localFieldId) {      case 0 :        return onChangeAllHouseResult((LiveData<AllHouseResultVO>) object, fieldId);      case 1 :        return onChangeHouseDetailMap((HouseDetailMapBinding) object, fieldId);      case 2 :        return onChangeNewHousePropertyDetails((LiveData<NewHousePropertyDetailsResultVO>) object, fieldId);      case 3 :        return onChangeHeadInfo((LiveData<HeadInfoResultVO>) object, fieldId);    }    return false;  }  private boolean onChangeHouseDetailMap(HouseDetailMapBinding houseDetailMap, int fieldId) {    if (fieldId == BR._all) {      synchronized (this) {              mDirtyFlags |= 0x2L;      }      return true;    }    return false;  }  private boolean onChangeAllHouseResult(LiveData<AllHouseResultVO> allHouseResult, int fieldId) {    if (fieldId == BR._all) {      synchronized (this) {              mDirtyFlags |= 0x1L;      }      return true;    }    return false;  }  private boolean onChangeNewHousePropertyDetails(LiveData<NewHousePropertyDetailsResultVO> newHousePropertyDetails, int fieldId) {    if (fieldId == BR._all) {      synchronized (this) {              mDirtyFlags |= 0x4L;      }      return true;    }    return false;  }  private boolean onChangeHeadInfo(LiveData<HeadInfoResultVO> headInfo, int fieldId) {    if (fieldId == BR._all) {      synchronized (this) {              mDirtyFlags |= 0x8L;      }      return true;    }    return false;  }  @Override  public void executeBindings() {    long dirtyFlags = 0;    synchronized (this) {      dirtyFlags = mDirtyFlags;      mDirtyFlags = 0;    }
    // The flags were copied and zeroed under the lock. A change that arrives during this pass
    // therefore sets fresh bits and schedules another pass instead of being lost. The view model
    // is read once, and every block below handles it being null.
    HouseDetailViewModel viewModel = this.viewModel;
    // Each computed value starts as null and is filled only by its read block. The matching write
    // block below tests the same mask, so a view is never written with a value that was not read
    // in this pass.
    java.lang.String buildingArea = null;
    java.lang.String buildingType = null;
    java.lang.String address = null;
    java.lang.String houseType = null;
    java.lang.String openDate = null;
    java.lang.String headInfoTitle = null;
    java.lang.String sameBuildingButtonText = null;
    // 0x6d is the union of the three read masks 0x61, 0x64 and 0x68. Each of those is 0x60 (view
    // model replaced or full invalidation) plus one LiveData bit. A change only in the map
    // binding, bit 0x2, skips every read here.
    if ((dirtyFlags & 0x6dL) != 0) {
        // Example: the house-count LiveData gets a new value, so onChangeAllHouseResult sets 0x1
        // and dirtyFlags here is 0x1. 0x1 & 0x61 is nonzero, while 0x1 & 0x64 and 0x1 & 0x68 are
        // zero, so only the button text is recomputed and set.
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.getAllHouseResult().getValue().getHouseNum()
            LiveData allHouseResultData = null;
            if (viewModel != null) {
                allHouseResultData = viewModel.getAllHouseResult();
            }
            // Registering the source under local field 0 makes later value changes call
            // onChangeAllHouseResult. Registering again on each read swaps the observer when the
            // view model has changed, and a null source drops it.
            updateLiveDataRegistration(0, allHouseResultData);
            AllHouseResultVO allHouseResult = null;
            if (allHouseResultData != null) {
                // getValue can be null before the source has been given a value; that case flows
                // on as a null count.
                allHouseResult = (AllHouseResultVO) allHouseResultData.getValue();
            }
            // The format string comes from the button's own resources, so it follows that view's
            // configuration.
            java.lang.Integer houseNum = allHouseResult != null ? allHouseResult.getHouseNum() : null;
            // A count not yet known is formatted as 0.
            sameBuildingButtonText = java.lang.String.format(this.sameBuildingButton.getResources().getString(R.string.community_same_building_button), ViewDataBinding.safeUnbox(houseNum));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.getNewHouseDetails().getValue()
            LiveData propertyDetailsData = null;
            if (viewModel != null) {
                propertyDetailsData = viewModel.getNewHouseDetails();
            }
            // Registered as local field 2, so changes arrive through
            // onChangeNewHousePropertyDetails and set bit 0x4.
            updateLiveDataRegistration(2, propertyDetailsData);
            NewHousePropertyDetailsResultVO propertyDetails = null;
            if (propertyDetailsData != null) {
                propertyDetails = (NewHousePropertyDetailsResultVO) propertyDetailsData.getValue();
            }
            // Without a value, all five strings stay null and the write block shows the five value
            // views empty rather than keeping older text.
            if (propertyDetails != null) {
                houseType = propertyDetails.getHouseType();
                buildingType = propertyDetails.getBuildingType();
                address = propertyDetails.getAddress();
                buildingArea = propertyDetails.getBuildingArea();
                openDate = propertyDetails.getOpenDate();
            }
        }
        // Example: setViewModel sets 0x20, and 0x20 & 0x68 is 0x20, so the title is read. Since
        // 0x20 also falls in 0x61 and 0x64, all three read blocks run.
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.getHeadInfo().getValue().getTitle()
            LiveData headInfoData = null;
            if (viewModel != null) {
                headInfoData = viewModel.getHeadInfo();
            }
            // Registered as local field 3; changes set bit 0x8 and rerun only this read and the
            // title write.
            updateLiveDataRegistration(3, headInfoData);
            HeadInfoResultVO headInfo = null;
            if (headInfoData != null) {
                headInfo = (HeadInfoResultVO) headInfoData.getValue();
            }
            if (headInfo != null) {
                headInfoTitle = headInfo.getTitle();
            }
        }
    }
    // Read and write masks must stay paired. Changing 0x64 here but not where the values are read
    // would write nulls or skip new values.
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.buildingAreaValue, buildingArea);
        TextViewBindingAdapter.setText(this.buildingTypeValue, buildingType);
        TextViewBindingAdapter.setText(this.houseStockAddressValue, address);
        TextViewBindingAdapter.setText(this.houseTypeValue, houseType);
        TextViewBindingAdapter.setText(this.openDateValue, openDate);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.houseDetailTitle, headInfoTitle);
    }
    // These three write blocks touch separate views, so their order among themselves does not
    // affect the result.
    if ((dirtyFlags & 0x61L) != 0) {
        TextViewBindingAdapter.setText(this.sameBuildingButton, sameBuildingButtonText);
    }
    // Gives the included map binding its own execute pass each time, whatever bits were set here.
    // This is how a change only in the map binding, bit 0x2, gets applied.
    ViewDataBinding.executeBindingsOn(this.houseDetailMap);
  }
  /**
   * setHandler only stores the handler. setViewModel sets bit 0x20, which falls in all three read
   * masks, so the next pass re-reads and re-registers every LiveData from the new view model.
   * setVariable returns false for any id it does not handle. setLifecycleOwner passes the same
   * owner to the map binding so that both observe LiveData under one lifecycle.
   */
  @Override
  public void setHandler(@Nullable HouseFirstDetailActivity.ActionHandler handler) {    this.handler = handler;  }  @Override
  public void setViewModel(@Nullable HouseDetailViewModel viewModel) {    this.viewModel = viewModel;    synchronized (this) {        mDirtyFlags |= 0x20L;    }    notifyPropertyChanged(BR.viewModel);    super.requestRebind();  }  @Override  public boolean setVariable(int variableId, @Nullable Object variable) {      switch(variableId) {        case BR.handler :            setHandler((HouseFirstDetailActivity.ActionHandler) variable);            break;        case BR.viewModel :            setViewModel((HouseDetailViewModel) variable);            break;        default :            return false;      }    return true;  }  @Override  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {    super.setLifecycleOwner(lifecycleOwner);    this.houseDetailMap.setLifecycleOwner(lifecycleOwner);  }
}
