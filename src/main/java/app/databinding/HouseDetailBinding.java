/*
 * Binds the house rent detail layout. It resolves 88 view slots from the inflated tree, writes the
 * view model's head-info title into one text view and a formatted same-community rent count into a
 * button, and drives four included layout bindings. State is shared through mDirtyFlags, a bit set
 * guarded by synchronized (this): observers and setters OR bits in, and executeBindings swaps it
 * for zero and recomputes only the values whose mask bits were set. The constructor ends with
 * invalidateAll, so the first pass recomputes everything. Later passes come from setViewModel,
 * LiveData changes or included bindings, each of which sets a bit and asks for a rebind.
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

import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendRentHouseResultVO;
import com.google.android.flexbox.FlexboxLayout;

import com.dalmevio.tangshan.feature.house.detail.viewmodel.HouseRentDetailViewModel;

public class HouseDetailBinding
  extends HouseDetailRentInfoBinding
{
  /**
   * Describes where included layouts land among the 88 view slots; 88 must match the count passed
   * to mapBindings in the public constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(88);
  /**
   * Maps view ids that carry no binding expression to fixed slots 7 to 87; slots 0 to 2 are found
   * by mapBindings through binding tags, and slots 3 to 6 are the includes.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bit meanings: 1 head-info LiveData, 2 same-community rent LiveData, 4 includeBanner, 8
   * includeTopBar, 16 includeAgent, 32 includeFooter, 64 view model replaced, 128 invalidate all.
   * It starts at -1 (every bit set), which the constructor's invalidateAll overwrites with 128.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    // The four included layouts sit inside slot 0, the root, and their bindings fill slots 3 to 6
    // in the listed order. The three arrays are parallel, so reordering one without the others
    // puts a binding of the wrong type into a slot, and the casts in the private constructor then
    // fail.
    sIncludes.setIncludes(0, new String[] { "item_agent_visit_feedback", "include_house_owner", "house_detail_map", "include_house_store" }, new int[] { 3, 4, 5, 6 }, new int[] { com.shaoxing.zzhf.R.layout.item_agent_visit_feedback, com.shaoxing.zzhf.R.layout.include_house_owner, com.shaoxing.zzhf.R.layout.house_detail_map, com.shaoxing.zzhf.R.layout.include_house_store });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.appointment, 7);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseSubscribeLook, 8);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvPrice, 9);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvUnit, 10);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlConsultDetail, 11);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.im, 12);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseType, 13);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseArea, 14);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseDirection, 15);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseFloor, 16);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseTopLayout, 17);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceLayout, 18);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceIcon, 19);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceTitle, 20);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceDesc, 21);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceButton, 22);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvLocation, 23);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvTransit, 24);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlCommunity, 25);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.communityText, 26);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvGoCommunity, 27);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseDetailInfoLayout, 28);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlLookHouse, 29);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.lookHouse, 30);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvLookHouse, 31);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llMinPrice, 32);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvFloorPrice, 33);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llHouseVerifyCode, 34);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvHouseVerifyCode, 35);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rvPubliclyLabel, 36);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.bottomLine1, 37);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tv1, 38);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tv2, 39);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rvOrder, 40);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.clHouseDescribe, 41);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.clLayout, 42);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.v7, 43);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseDescribe, 44);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.clAgent, 45);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.agentIcon, 46);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.agentName, 47);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.agentDept, 48);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llFilings, 49);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.chatConsult, 50);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.callPhone, 51);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llDescribeContent, 52);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llCoreSelling, 53);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvCoreSelling, 54);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvCoreSellingContent, 55);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llOwnerMentality, 56);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvOwnerMentality, 57);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvOwnerMentalityContent, 58);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llCommunityMating, 59);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvCommunityMating, 60);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvCommunityMatingContent, 61);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llServiceIntroduce, 62);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvServiceIntroduce, 63);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvServiceIntroduceContent, 64);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llShade, 65);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.newHouseFeatureValue, 66);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.v, 67);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llHousePull, 68);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.v8, 69);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.clRecommendAgent, 70);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseRecommendAgent, 71);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseRecommendAgentList, 72);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseRecommendLine, 73);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.feedBackLine, 74);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rentFitment, 75);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rentFitmentText, 76);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.fitmentList, 77);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.bottomLine3, 78);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlConsult, 79);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvConsultTitle, 80);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rvHotConsult, 81);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.bottomLine5, 82);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.communityRecommendTitle, 83);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.communityRecommend, 84);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseDetailTail1, 85);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseDetailTail2, 86);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseDetailTail3, 87);
  }
  
  /**
   * Resolves every view once with mapBindings into an 88-element array and hands it to the private
   * constructor.
   */
  public HouseDetailBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 88, sIncludes, sViewsWithIds));
  }
  
  /**
   * Passes 6 as the number of observed local fields, matching ids 0 to 5 in onFieldChange, and
   * hands each slot to the superclass with its concrete view type; this slot order has to agree
   * with the index maps in the static block.
   */
  private HouseDetailBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 6, (TextView)paramArrayOfObject[48], (ImageView)paramArrayOfObject[46], (TextView)paramArrayOfObject[47], (LinearLayout)paramArrayOfObject[7], (View)paramArrayOfObject[37], (View)paramArrayOfObject[78], (View)paramArrayOfObject[82], (ImageView)paramArrayOfObject[51], (ImageView)paramArrayOfObject[50], (ConstraintLayout)paramArrayOfObject[45], (ConstraintLayout)paramArrayOfObject[41], (ConstraintLayout)paramArrayOfObject[42], (ConstraintLayout)paramArrayOfObject[70], (RecyclerView)paramArrayOfObject[84], (TextView)paramArrayOfObject[83], (TextView)paramArrayOfObject[26], (View)paramArrayOfObject[74], (RecyclerView)paramArrayOfObject[77], (TextView)paramArrayOfObject[14], (TextView)paramArrayOfObject[44], (GridLayout)paramArrayOfObject[28], (HouseDetailMapBinding)paramArrayOfObject[5], (TextView)paramArrayOfObject[85], (TextView)paramArrayOfObject[86], (TextView)paramArrayOfObject[87], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[15], (TextView)paramArrayOfObject[16], (HouseDetailAgentBinding)paramArrayOfObject[4], (TextView)paramArrayOfObject[71], (RecyclerView)paramArrayOfObject[72], (View)paramArrayOfObject[73], (LinearLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[8], (FlexboxLayout)paramArrayOfObject[17], (TextView)paramArrayOfObject[13], (ImageView)paramArrayOfObject[12], (IncludeHouseStoreBinding)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[59], (LinearLayout)paramArrayOfObject[53], (LinearLayout)paramArrayOfObject[52], (LinearLayout)paramArrayOfObject[49], (LinearLayout)paramArrayOfObject[68], (LinearLayout)paramArrayOfObject[34], (LinearLayout)paramArrayOfObject[32], (LinearLayout)paramArrayOfObject[56], (LinearLayout)paramArrayOfObject[62], (LinearLayout)paramArrayOfObject[65], (TextView)paramArrayOfObject[30], (TextView)paramArrayOfObject[66], (TextView)paramArrayOfObject[75], (TextView)paramArrayOfObject[76], (RelativeLayout)paramArrayOfObject[25], (RelativeLayout)paramArrayOfObject[79], (RelativeLayout)paramArrayOfObject[11], (RelativeLayout)paramArrayOfObject[29], (RecyclerView)paramArrayOfObject[81], (RecyclerView)paramArrayOfObject[40], (RecyclerView)paramArrayOfObject[36], (Button)paramArrayOfObject[2], (TextView)paramArrayOfObject[38], (TextView)paramArrayOfObject[39], (TextView)paramArrayOfObject[60], (TextView)paramArrayOfObject[61], (TextView)paramArrayOfObject[80], (TextView)paramArrayOfObject[54], (TextView)paramArrayOfObject[55], (TextView)paramArrayOfObject[33], (TextView)paramArrayOfObject[27], (TextView)paramArrayOfObject[35], (TextView)paramArrayOfObject[23], (TextView)paramArrayOfObject[31], (TextView)paramArrayOfObject[57], (TextView)paramArrayOfObject[58], (TextView)paramArrayOfObject[9], (TextView)paramArrayOfObject[63], (TextView)paramArrayOfObject[64], (TextView)paramArrayOfObject[24], (TextView)paramArrayOfObject[10], (View)paramArrayOfObject[67], (View)paramArrayOfObject[43], (View)paramArrayOfObject[69], (HouseDetailBannerBinding)paramArrayOfObject[3], (TextView)paramArrayOfObject[22], (TextView)paramArrayOfObject[21], (ImageView)paramArrayOfObject[19], (ConstraintLayout)paramArrayOfObject[18], (TextView)paramArrayOfObject[20]);
    // Each included binding is attached as contained by this one, so its rebind requests route
    // through this binding and run inside this binding's executeBindings.
    setContainedBinding(this.includeTopBar);
    // Clears the binding tag that mapBindings used to locate this view; the root container and the
    // button below get the same treatment.
    this.textElevator.setTag(null);
    setContainedBinding(this.includeAgent);
    this.layoutContainer.setTag(null);
    setContainedBinding(this.includeFooter);
    this.buttonAction.setTag(null);
    setContainedBinding(this.includeBanner);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(paramView);
    // Sets the all-invalid bit so the first pass computes the title and the button text and runs
    // each include.
    invalidateAll();
  }
  
  /**
   * Local field 3. Field id 0 means the observed object changed as a whole: it sets bit 8 and
   * returns true so a rebind is scheduled, while other ids are ignored. Bit 8 lies outside masks
   * 0xC1 and 0xC2, so it recomputes nothing locally; it only makes hasPendingBindings report work,
   * and the include refreshes itself through executeBindingsOn.
   */
  private boolean onChangeIncludeTopBar(HouseDetailMapBinding paramHouseDetailMapBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local field 0, the head-info LiveData registered in executeBindings; a new value sets bit 1,
   * which is in mask 0xC1, so the next pass re-reads the title.
   */
  private boolean onChangeHeadInfo(LiveData<HeadInfoResultVO> paramLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local field 5, includeFooter; bit 32, like the other include bits, only marks work as pending.
   */
  private boolean onChangeIncludeFooter(IncludeHouseStoreBinding paramIncludeHouseStoreBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local field 4, includeAgent; sets bit 16, outside both value masks.
   */
  private boolean onChangeIncludeAgent(HouseDetailAgentBinding paramHouseDetailAgentBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local field 2, includeBanner; sets bit 4, outside both value masks.
   */
  private boolean onChangeIncludeBanner(HouseDetailBannerBinding paramHouseDetailBannerBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local field 1, the same-community rent LiveData; bit 2 is in mask 0xC2, so the next pass
   * re-formats the button text.
   */
  private boolean onChangeRecommendRentHouse(LiveData<RecommendRentHouseResultVO> paramLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Snapshots and clears the dirty bits, then recomputes the two values whose masks match.
   * Example: after setViewModel alone, l is 0x40; both 0x40 & 0xC1 and 0x40 & 0xC2 are nonzero, so
   * the title and button are refreshed and both LiveData registrations are renewed against the new
   * view model.
   */
  @Override
  public void executeBindings()
  {
    long l;
    // Flag updates elsewhere take the same monitor, so a change that arrives after the flags are
    // zeroed sets new bits for another pass instead of being lost.
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once so the whole pass works with a single view model.
    HouseRentDetailViewModel localHouseDetailViewModel = this.mViewModel;
    String titleText = null;
    String rentButtonText = null;
    // 0xC3 is the union of the two masks below; the include bits 4 to 32 (0x3C) never reach this
    // block.
    if ((l & 0xC3) != 0L)
    {
      // title of the house head info
      if ((l & 0xC1) != 0L)
      {
        LiveData localLiveData;
        if (localHouseDetailViewModel != null) {
          localLiveData = localHouseDetailViewModel.getHeadInfo();
        } else {
          localLiveData = null;
        }
        // Registers local field 0 to observe this LiveData, replacing any earlier one; passing
        // null drops the observation, so with no view model no old LiveData stays observed.
        updateLiveDataRegistration(0, localLiveData);
        HeadInfoResultVO localHeadInfoResultVO;
        if (localLiveData != null) {
          localHeadInfoResultVO = (HeadInfoResultVO)localLiveData.getValue();
        } else {
          localHeadInfoResultVO = null;
        }
        // The title stays null when the view model, the LiveData or its value is absent, and
        // setText then receives null.
        if (localHeadInfoResultVO != null) {
          titleText = localHeadInfoResultVO.getTitle();
        }
      }
      // button text with the number of rent houses in the same community
      if ((l & 0xC2) != 0L)
      {
        LiveData localLiveData;
        if (localHouseDetailViewModel != null) {
          localLiveData = localHouseDetailViewModel.getSameCommunityRent();
        } else {
          localLiveData = null;
        }
        // Same registration as for field 0, here for field 1.
        updateLiveDataRegistration(1, localLiveData);
        RecommendRentHouseResultVO localRecommendRentHouseResultVO = null;
        if (localLiveData != null) {
          localRecommendRentHouseResultVO = (RecommendRentHouseResultVO)localLiveData.getValue();
        }
        // With no view model, no LiveData or no value yet, the count falls back to 0, so the
        // button still shows the formatted string rather than staying blank.
        int i;
        if (localRecommendRentHouseResultVO != null) {
          i = localRecommendRentHouseResultVO.getHouseNum();
        } else {
          i = 0;
        }
        // The count is the single format argument; for example, getHouseNum returning 12 passes
        // Integer 12 into the resource string, and String.format applies the default locale.
        rentButtonText = String.format(this.buttonAction.getResources().getString(com.shaoxing.zzhf.R.string.community_same_rent_button), Integer.valueOf(i));
      }
    }
    // The view writes reuse the same masks, so a text view is touched only when its inputs changed
    // or the whole binding was invalidated.
    if ((l & 0xC1) != 0L) {
      TextViewBindingAdapter.setText(this.textElevator, titleText);
    }
    if ((l & 0xC2) != 0L) {
      TextViewBindingAdapter.setText(this.buttonAction, rentButtonText);
    }
    // Included bindings run after this binding's own views, and each does work only when it has
    // pending bindings.
    ViewDataBinding.executeBindingsOn(this.includeBanner);
    ViewDataBinding.executeBindingsOn(this.includeAgent);
    ViewDataBinding.executeBindingsOn(this.includeTopBar);
    ViewDataBinding.executeBindingsOn(this.includeFooter);
  }
  
  /**
   * Reports work when any own bit is set or when any included binding has work of its own; the
   * checks stop at the first true.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.includeBanner.hasPendingBindings()) {
      return true;
    }
    if (this.includeAgent.hasPendingBindings()) {
      return true;
    }
    if (this.includeTopBar.hasPendingBindings()) {
      return true;
    }
    if (this.includeFooter.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Replaces the flags with 128, rather than ORing it in. Bit 128 is in every mask, so the next
   * pass recomputes all values. Each include is invalidated too, before the single rebind request.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 128L;
    }
    this.includeBanner.invalidateAll();
    this.includeAgent.invalidateAll();
    this.includeTopBar.invalidateAll();
    this.includeFooter.invalidateAll();
    requestRebind();
  }
  
  /**
   * Dispatches by local field id: 0 and 1 are the LiveData registered in executeBindings, and 2 to
   * 5 are the included bindings. Unknown ids return false, which schedules no rebind.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    default: 
      return false;
    case 5: 
      return onChangeIncludeFooter((IncludeHouseStoreBinding)paramObject, paramInt2);
    case 4: 
      return onChangeIncludeAgent((HouseDetailAgentBinding)paramObject, paramInt2);
    case 3: 
      return onChangeIncludeTopBar((HouseDetailMapBinding)paramObject, paramInt2);
    case 2: 
      return onChangeIncludeBanner((HouseDetailBannerBinding)paramObject, paramInt2);
    case 1: 
      return onChangeRecommendRentHouse((LiveData)paramObject, paramInt2);
    case 0: 
      return onChangeHeadInfo((LiveData)paramObject, paramInt2);
    }
  }
  
  /**
   * A value that is not a HouseRentDetailViewModel throws ClassCastException here. Any other id
   * returns false, so the caller knows the variable does not belong to this layout.
   */
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 26 is the binding id of the view model variable
    if (26 == paramInt) {
      setViewModel((HouseRentDetailViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  /**
   * Stores the model and sets bit 64, which both masks contain, so the next pass re-reads both
   * LiveData and moves their registrations to the new model. Null is allowed: the title becomes
   * null and the count falls back to 0.
   */
  @Override
  public void setViewModel(@Nullable HouseRentDetailViewModel paramHouseDetailViewModel)
  {
    this.mViewModel = paramHouseDetailViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 64L;
    }
    // Notifies listeners of property 26 before the rebind is requested.
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  
  /**
   * Forwards the owner to every include, so the LiveData observed here and in the included layouts
   * follows one lifecycle; LiveData registrations observe through this owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.includeBanner.setLifecycleOwner(paramLifecycleOwner);
    this.includeAgent.setLifecycleOwner(paramLifecycleOwner);
    this.includeTopBar.setLifecycleOwner(paramLifecycleOwner);
    this.includeFooter.setLifecycleOwner(paramLifecycleOwner);
  }
}
