/*
 * Binds the house_detail_rent_info layout, a rental-detail screen of labelled rows, dividers,
 * lists and four included sub-layouts, to typed fields and a HouseRentDetailViewModel. A binding
 * comes from bind on an existing root or from inflate. Both go through DataBindingUtil's default
 * component unless the deprecated overloads are given one explicitly. The included sub-layouts
 * appear as nested binding objects, so their views are reached one level down. The view model
 * lives in a mutable public field that the abstract setViewModel is expected to fill and
 * getViewModel reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.feature.house.detail.viewmodel.HouseRentDetailViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.shaoxing.zzhf.R;

/**
 * Typed handle on the views of the house_detail_rent_info layout and on the HouseRentDetailViewModel
 * bound to it. Every view field is final and set once in the constructor, so callers can reach any
 * view without a lookup. The class is abstract because setViewModel has no body here and a
 * concrete subclass must supply it.
 */
public abstract class HouseDetailRentInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAction;

  @NonNull
  public final View dividerEighth;

  @NonNull
  public final View dividerFifth;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerSeventh;

  @NonNull
  public final View dividerSixth;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final GridLayout gridDetails;

  /**
   * Nested binding for an included layout; views inside it are not fields of this class and must
   * be reached through this object, for example includeAgent's own fields.
   */
  @NonNull
  public final HouseDetailAgentBinding includeAgent;

  /**
   * Same pattern as includeAgent: the banner sub-layout's views live on this
   * HouseDetailBannerBinding.
   */
  @NonNull
  public final HouseDetailBannerBinding includeBanner;

  /**
   * Nested IncludeHouseStoreBinding; a change to that included layout changes this object's
   * fields, not this class.
   */
  @NonNull
  public final IncludeHouseStoreBinding includeFooter;

  /**
   * Declared as HouseDetailMapBinding; reach the included layout's views through it.
   */
  @NonNull
  public final HouseDetailMapBinding includeTopBar;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageHouse;

  @NonNull
  public final ImageView imageMap;

  @NonNull
  public final ConstraintLayout layoutBlockOne;

  @NonNull
  public final ConstraintLayout layoutBlockTwo;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutExtras;

  @NonNull
  public final ConstraintLayout layoutFeatures;

  @NonNull
  public final LinearLayout layoutRowOne;

  @NonNull
  public final LinearLayout layoutRowTwo;

  @NonNull
  public final LinearLayout layoutRowThree;

  @NonNull
  public final LinearLayout layoutRowFour;

  @NonNull
  public final LinearLayout layoutRowFive;

  @NonNull
  public final LinearLayout layoutRowSix;

  @NonNull
  public final LinearLayout layoutRowSeven;

  @NonNull
  public final LinearLayout layoutRowEight;

  @NonNull
  public final LinearLayout layoutRowNine;

  @NonNull
  public final RelativeLayout layoutSectionFour;

  @NonNull
  public final RelativeLayout layoutSectionOne;

  @NonNull
  public final RelativeLayout layoutSectionThree;

  @NonNull
  public final RelativeLayout layoutSectionTwo;

  @NonNull
  public final ConstraintLayout layoutTop;

  @Bindable
  public HouseRentDetailViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final RecyclerView recyclerListOne;

  @NonNull
  public final RecyclerView recyclerListThree;

  @NonNull
  public final RecyclerView recyclerListTwo;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final RecyclerView recyclerTags;

  @NonNull
  public final TextView textAgentName;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TextView textDecoration;

  @NonNull
  public final TextView textDeposit;

  @NonNull
  public final TextView textElevator;

  @NonNull
  public final TextView textFloor;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textHouseTitle;

  @NonNull
  public final TextView textLabelFour;

  @NonNull
  public final TextView textLabelOne;

  @NonNull
  public final TextView textLabelThree;

  @NonNull
  public final TextView textLabelTwo;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textOrientation;

  @NonNull
  public final TextView textParking;

  @NonNull
  public final TextView textPower;

  @NonNull
  public final TextView textRentType;

  @NonNull
  public final TextView textRoom;

  @NonNull
  public final TextView textSubway;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textValueEight;

  @NonNull
  public final TextView textValueEighteen;

  @NonNull
  public final TextView textValueEleven;

  @NonNull
  public final TextView textValueFifteen;

  @NonNull
  public final TextView textValueFive;

  @NonNull
  public final TextView textValueFour;

  @NonNull
  public final TextView textValueFourteen;

  @NonNull
  public final TextView textValueNine;

  @NonNull
  public final TextView textValueNineteen;

  @NonNull
  public final TextView textValueOne;

  @NonNull
  public final TextView textValueSeven;

  @NonNull
  public final TextView textValueSeventeen;

  @NonNull
  public final TextView textValueSix;

  @NonNull
  public final TextView textValueSixteen;

  @NonNull
  public final TextView textValueTen;

  @NonNull
  public final TextView textValueThirteen;

  @NonNull
  public final TextView textValueThree;

  @NonNull
  public final TextView textValueTwelve;

  @NonNull
  public final TextView textValueTwo;

  @NonNull
  public final TextView textWater;

  /**
   * paramInt is passed to ViewDataBinding as the count of observed local fields. After it, the
   * views arrive in parameter order, which differs from both the field order and the field names.
   * For example, paramTextView becomes textRentType, paramImageView becomes imageMap and
   * paramTextView1 becomes textHouseTitle. Whoever calls this must supply views in exactly this
   * positional order.
   */
  public HouseDetailRentInfoBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView, ImageView paramImageView, TextView paramTextView1, LinearLayout paramLinearLayout1, View paramView1, View paramView2, View paramView3, ImageView paramImageView1, ImageView paramImageView2, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, RecyclerView paramRecyclerView1, TextView paramTextView2, TextView paramTextView3, View paramView4, RecyclerView paramRecyclerView2, TextView paramTextView4, TextView paramTextView5, GridLayout paramGridLayout, HouseDetailMapBinding paramHouseDetailMapBinding, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, TextView paramTextView10, TextView paramTextView11, HouseDetailAgentBinding paramHouseDetailAgentBinding, TextView paramTextView12, RecyclerView paramRecyclerView3, View paramView5, LinearLayout paramLinearLayout2, TextView paramTextView13, FlexboxLayout paramFlexboxLayout, TextView paramTextView14, ImageView paramImageView3, IncludeHouseStoreBinding paramIncludeHouseStoreBinding, LinearLayout paramLinearLayout3, LinearLayout paramLinearLayout4, LinearLayout paramLinearLayout5, LinearLayout paramLinearLayout6, LinearLayout paramLinearLayout7, LinearLayout paramLinearLayout8, LinearLayout paramLinearLayout9, LinearLayout paramLinearLayout10, LinearLayout paramLinearLayout11, LinearLayout paramLinearLayout12, TextView paramTextView15, TextView paramTextView16, TextView paramTextView17, TextView paramTextView18, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, RelativeLayout paramRelativeLayout4, RecyclerView paramRecyclerView4, RecyclerView paramRecyclerView5, RecyclerView paramRecyclerView6, Button paramButton, TextView paramTextView19, TextView paramTextView20, TextView paramTextView21, TextView paramTextView22, TextView paramTextView23, TextView paramTextView24, TextView paramTextView25, TextView paramTextView26, TextView paramTextView27, TextView paramTextView28, TextView paramTextView29, TextView paramTextView30, TextView paramTextView31, TextView paramTextView32, TextView paramTextView33, TextView paramTextView34, TextView paramTextView35, TextView paramTextView36, TextView paramTextView37, View paramView6, View paramView7, View paramView8, HouseDetailBannerBinding paramHouseDetailBannerBinding, TextView paramTextView40, TextView paramTextView41, ImageView paramImageView4, ConstraintLayout paramConstraintLayout5, TextView paramTextView42) {
    super(paramObject, paramView, paramInt);
    this.buttonAction = paramButton;
    // Dividers are not numbered by argument position. paramView1 becomes dividerThird, paramView2
    // becomes dividerFirst and paramView3 becomes dividerSecond, while dividerEighth, dividerFifth
    // and dividerFourth take paramView6 to paramView8. Edit these lines only against the parameter
    // list.
    this.dividerEighth = paramView6;
    this.dividerFifth = paramView7;
    this.dividerFirst = paramView2;
    this.dividerFourth = paramView8;
    this.dividerSecond = paramView3;
    this.dividerSeventh = paramView5;
    this.dividerSixth = paramView4;
    this.dividerThird = paramView1;
    this.flexTags = paramFlexboxLayout;
    this.gridDetails = paramGridLayout;
    // Each nested binding arrives already built, so this constructor only stores the references
    // and never inflates the included layouts itself.
    this.includeAgent = paramHouseDetailAgentBinding;
    this.includeBanner = paramHouseDetailBannerBinding;
    this.includeFooter = paramIncludeHouseStoreBinding;
    this.includeTopBar = paramHouseDetailMapBinding;
    // paramImageView1 and paramImageView2 are the two icons, paramImageView3 is imageHouse and
    // paramImageView4 is imageBanner, while the unnumbered paramImageView is imageMap.
    this.iconFirst = paramImageView1;
    this.iconSecond = paramImageView2;
    this.imageBanner = paramImageView4;
    this.imageHouse = paramImageView3;
    this.imageMap = paramImageView;
    // The ConstraintLayout arguments are spread out: 1 is layoutTop, 2 is layoutFeatures, 3 and 4
    // are the two blocks, and 5 is layoutBottom.
    this.layoutBlockOne = paramConstraintLayout3;
    this.layoutBlockTwo = paramConstraintLayout4;
    this.layoutBottom = paramConstraintLayout5;
    this.layoutContact = paramLinearLayout1;
    this.layoutContainer = paramLinearLayout2;
    this.layoutExtras = paramLinearLayout3;
    this.layoutFeatures = paramConstraintLayout2;
    // The nine row layouts take paramLinearLayout4 to paramLinearLayout12 in order, so row n takes
    // parameter n + 3. For example, layoutRowNine takes paramLinearLayout12. paramLinearLayout1 to
    // paramLinearLayout3 go to layoutContact, layoutContainer and layoutExtras.
    this.layoutRowOne = paramLinearLayout4;
    this.layoutRowTwo = paramLinearLayout5;
    this.layoutRowThree = paramLinearLayout6;
    this.layoutRowFour = paramLinearLayout7;
    this.layoutRowFive = paramLinearLayout8;
    this.layoutRowSix = paramLinearLayout9;
    this.layoutRowSeven = paramLinearLayout10;
    this.layoutRowEight = paramLinearLayout11;
    this.layoutRowNine = paramLinearLayout12;
    // Sections do not follow their names: paramRelativeLayout1 becomes layoutSectionOne, 2 becomes
    // layoutSectionThree, 3 becomes layoutSectionFour and 4 becomes layoutSectionTwo.
    this.layoutSectionFour = paramRelativeLayout3;
    this.layoutSectionOne = paramRelativeLayout1;
    this.layoutSectionThree = paramRelativeLayout2;
    this.layoutSectionTwo = paramRelativeLayout4;
    this.layoutTop = paramConstraintLayout1;
    // RecyclerView arguments map as 1 to recyclerTags, 2 to recyclerPhotos and 3 to recyclerItems,
    // then 4, 5 and 6 to recyclerListOne, recyclerListThree and recyclerListTwo.
    this.recyclerItems = paramRecyclerView3;
    this.recyclerListOne = paramRecyclerView4;
    this.recyclerListThree = paramRecyclerView5;
    this.recyclerListTwo = paramRecyclerView6;
    this.recyclerPhotos = paramRecyclerView2;
    this.recyclerTags = paramRecyclerView1;
    // Value fields are numbered by name, not by argument. textValueOne takes paramTextView19 and
    // textValueTwo takes paramTextView20, but textValueEleven takes paramTextView37 and
    // textValueFour takes paramTextView18.
    this.textValueEight = paramTextView29;
    this.textValueEighteen = paramTextView22;
    this.textValueEleven = paramTextView37;
    this.textValueFifteen = paramTextView25;
    this.textValueFive = paramTextView31;
    this.textValueFour = paramTextView18;
    this.textValueFourteen = paramTextView23;
    this.textValueNine = paramTextView34;
    this.textValueNineteen = paramTextView27;
    this.textValueOne = paramTextView19;
    this.textValueSeven = paramTextView33;
    this.textValueSeventeen = paramTextView26;
    this.textValueSix = paramTextView32;
    this.textValueSixteen = paramTextView28;
    this.textValueTen = paramTextView35;
    this.textValueThirteen = paramTextView24;
    this.textValueThree = paramTextView21;
    this.textValueTwelve = paramTextView36;
    this.textValueTwo = paramTextView20;
    // The plain text fields draw from the low-numbered arguments, such as paramTextView2 for
    // textFloor and paramTextView4 for textDeposit. The labels take paramTextView15 to
    // paramTextView17 plus paramTextView30 for textLabelFour.
    this.textAgentName = paramTextView11;
    this.textArea = paramTextView5;
    this.textDecoration = paramTextView8;
    this.textDeposit = paramTextView4;
    this.textElevator = paramTextView9;
    this.textFloor = paramTextView2;
    this.textHouseTitle = paramTextView1;
    this.textLabelFour = paramTextView30;
    this.textLabelOne = paramTextView15;
    this.textLabelThree = paramTextView17;
    this.textLabelTwo = paramTextView16;
    this.textNote = paramTextView40;
    this.textOrientation = paramTextView6;
    this.textParking = paramTextView10;
    this.textPower = paramTextView12;
    this.textRentType = paramTextView;
    this.textRoom = paramTextView3;
    this.textSubway = paramTextView14;
    this.textTag = paramTextView41;
    this.textTime = paramTextView13;
    this.textWater = paramTextView7;
    // textFooter takes the last constructor argument, paramTextView42.
    this.textFooter = paramTextView42;
  }

  /**
   * Relies on the app-wide default component; use the deprecated overload only when a specific
   * component must be supplied.
   */
  public static HouseDetailRentInfoBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailRentInfoBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // Casts the library's ViewDataBinding result to this type; the layout id passed here is what
    // links the root view to this class.
    return (HouseDetailRentInfoBinding)bind(paramObject, paramView, R.layout.house_detail_rent_info);
  }

  @NonNull
  public static HouseDetailRentInfoBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseDetailRentInfoBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // attachToParent decides whether the inflated root is added to paramViewGroup right away. With
    // false, the parent is used only to resolve the root's layout params.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailRentInfoBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return ViewDataBinding.<HouseDetailRentInfoBinding>inflateInternal(paramLayoutInflater, R.layout.house_detail_rent_info, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static HouseDetailRentInfoBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // A null parent with attach false leaves the root detached and its XML layout params
    // unresolved, so the caller must attach the root itself.
    return ViewDataBinding.<HouseDetailRentInfoBinding>inflateInternal(paramLayoutInflater, R.layout.house_detail_rent_info, null, false, paramObject);
  }

  @Nullable
  public HouseRentDetailViewModel getViewModel() {
    // Returns the field as is, with no copy and no null check, so it yields null until a view
    // model has been stored.
    return this.mViewModel;
  }

  /**
   * Declared abstract here, so storing the model, notifying observers and any rebinding all depend
   * on the concrete subclass's body.
   */
  public abstract void setViewModel(@Nullable HouseRentDetailViewModel paramHouseDetailViewModel);
}
