/*
 * Binds the house sale top section. mapBindings fills 48 slots, and the only computed value is the
 * head-info title from HouseSaleViewModel, written into textLabelA. mDirtyFlags, guarded by
 * synchronized (this), uses three bits: 1 when the observed head-info LiveData changes, 2 when
 * setViewModel replaces the model, and 4 from invalidateAll. All three fall inside mask 0x7, so
 * any of these events makes the next pass re-read the title and renew the LiveData registration.
 * The constructor ends with invalidateAll, so the first pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.google.android.flexbox.FlexboxLayout;
import com.shaoxing.zzhf.BR;
import com.shaoxing.zzhf.R;

import app.ui.house.detail.viewmodel.HouseSaleViewModel;

public class HouseSaleBinding
  extends IncludeHouseSecondTopBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 2 to 47; slot 0 is the root and slot 1 is the tagged title view, both located
   * by mapBindings through binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseSale, 2);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseType, 3);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseArea, 4);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseDetailTop, 5);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseTopLayout, 6);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseSubscribeLook, 7);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceLayout, 8);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceIcon, 9);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceTitle, 10);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceDesc, 11);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.vrVoiceButton, 12);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlCommunity, 13);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.communityText, 14);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvGoCommunity, 15);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlPrice, 16);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.priceText, 17);
    sViewsWithIds.put(com.galveren.tim.R.id.v1, 18);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvConsultFloorPrice, 19);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlFloorLayer, 20);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.floorLayerText, 21);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.v2, 22);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvConsultLayer, 23);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlUsableArea, 24);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.usableAreaText, 25);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.v3, 26);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvConsultArea, 27);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.houseDetailInfoLayout, 28);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llFirstPayments, 29);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tv4, 30);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvFirstPayments, 31);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.ivHint, 32);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.imGoPayments, 33);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlDownPayment, 34);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tv1, 35);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvConsultPayment, 36);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlBid, 37);
    sViewsWithIds.put(R.id.tv2, 38);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvGoBid, 39);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rlLookHome, 40);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tv3, 41);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvLookHouse, 42);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvHouseCode, 43);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.llHouseVerifyCode, 44);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tv5, 45);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.tvHouseVerifyCode, 46);
    sViewsWithIds.put(com.shaoxing.zzhf.R.id.rvPubliclyLabel, 47);
  }
  
  public HouseSaleBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 48, sIncludes, sViewsWithIds));
  }
  
  /**
   * Declares one observed local field, id 0 for head info, and casts each slot in the superclass's
   * parameter order, which must agree with the id map above.
   */
  private HouseSaleBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 1, (TextView)paramArrayOfObject[14], (TextView)paramArrayOfObject[21], (TextView)paramArrayOfObject[4], (GridLayout)paramArrayOfObject[28], (TextView)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[5], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[7], (FlexboxLayout)paramArrayOfObject[6], (TextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[33], (ImageView)paramArrayOfObject[32], (RelativeLayout)paramArrayOfObject[29], (RelativeLayout)paramArrayOfObject[44], (TextView)paramArrayOfObject[17], (RelativeLayout)paramArrayOfObject[37], (RelativeLayout)paramArrayOfObject[13], (RelativeLayout)paramArrayOfObject[34], (RelativeLayout)paramArrayOfObject[20], (RelativeLayout)paramArrayOfObject[40], (RelativeLayout)paramArrayOfObject[16], (RelativeLayout)paramArrayOfObject[24], (RecyclerView)paramArrayOfObject[47], (TextView)paramArrayOfObject[35], (TextView)paramArrayOfObject[38], (TextView)paramArrayOfObject[41], (TextView)paramArrayOfObject[30], (TextView)paramArrayOfObject[45], (TextView)paramArrayOfObject[27], (TextView)paramArrayOfObject[19], (TextView)paramArrayOfObject[23], (TextView)paramArrayOfObject[36], (TextView)paramArrayOfObject[31], (TextView)paramArrayOfObject[39], (TextView)paramArrayOfObject[15], (TextView)paramArrayOfObject[43], (TextView)paramArrayOfObject[46], (TextView)paramArrayOfObject[42], (TextView)paramArrayOfObject[25], (View)paramArrayOfObject[18], (View)paramArrayOfObject[22], (View)paramArrayOfObject[26], (TextView)paramArrayOfObject[12], (TextView)paramArrayOfObject[11], (ImageView)paramArrayOfObject[9], (ConstraintLayout)paramArrayOfObject[8], (TextView)paramArrayOfObject[10]);
    // Clears the binding tags on the title view and the root after mapBindings has used them.
    this.textLabelA.setTag(null);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Field id 0 signals a whole-value change of the LiveData: it sets bit 1 and returns true so a
   * rebind is scheduled, while other ids are ignored.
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
   * Takes and zeroes the flags under the lock, so changes made during the pass are kept for the
   * next one. Example: a new head-info value leaves the flags at 1; 1 & 0x7 is nonzero, so the
   * LiveData is re-registered and its current title is set on textLabelA. The title is null when
   * the model, the LiveData or the value is missing.
   */
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    HouseSaleViewModel localHouseSaleViewModel = this.mViewModel;
    String title = null;
    long titleFlags = dirtyFlags & 0x7;
    if (titleFlags != 0L)
    {
      LiveData localLiveData;
      if (localHouseSaleViewModel != null) {
        localLiveData = localHouseSaleViewModel.getHeadInfo();
      } else {
        localLiveData = null;
      }
      // Re-registers field 0 on each pass, so switching view models moves the observation to the
      // new LiveData; null unregisters it.
      updateLiveDataRegistration(0, localLiveData);
      HeadInfoResultVO localHeadInfoResultVO;
      if (localLiveData != null) {
        localHeadInfoResultVO = (HeadInfoResultVO)localLiveData.getValue();
      } else {
        localHeadInfoResultVO = null;
      }
      if (localHeadInfoResultVO != null) {
        title = localHeadInfoResultVO.getTitle();
      }
    }
    // The same mask gates the write, so a pass with none of the three bits set leaves the text
    // untouched.
    if (titleFlags != 0L) {
      TextViewBindingAdapter.setText(this.textLabelA, title);
    }
  }
  
  /**
   * There are no included layouts, so only this binding's own flags count.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  /**
   * Overwrites the flags with bit 4, which is inside mask 0x7, and schedules a rebind.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  /**
   * Only local field 0 is observed; any other id returns false and triggers nothing.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    return onChangeHeadInfo((LiveData)paramObject, paramInt2);
  }
  
  /**
   * Accepts only BR.viewModel; a value of another type throws ClassCastException, and other ids
   * return false.
   */
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean variableSet = true;
    // 26 is the binding id of the view model variable
    if (BR.viewModel == paramInt) {
      setViewModel((HouseSaleViewModel)paramObject);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * Sets bit 2 so the next pass re-reads the title from the new model; null yields a null title
   * and drops the LiveData observation.
   */
  @Override
  public void setViewModel(@Nullable HouseSaleViewModel paramHouseSaleViewModel)
  {
    this.mViewModel = paramHouseSaleViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
