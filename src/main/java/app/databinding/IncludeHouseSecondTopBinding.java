/*
 * Binds the include_house_second_top layout to typed fields: a grid of sixteen text cells, nine
 * relative layouts, three lines, a tag flexbox, a list and a footer block. The layout also holds a
 * HouseSaleViewModel. Instances come from bind on an existing root or from inflate, and the short
 * overloads add DataBindingUtil's default component before reaching ViewDataBinding. The view
 * model sits in a mutable public field, read by getViewModel and meant to be set through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.house.detail.viewmodel.HouseSaleViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.shaoxing.zzhf.R;

public abstract class IncludeHouseSecondTopBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imageFooter;

  @NonNull
  public final ImageView imageIconA;

  @NonNull
  public final ImageView imageIconB;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutEight;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RelativeLayout layoutNine;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutSeven;

  @NonNull
  public final RelativeLayout layoutSix;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutTwo;

  /**
   * The three line views are assigned in argument order: paramView1, paramView2 and paramView3
   * become line1, line2 and line3.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @Bindable
  public HouseSaleViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView textCellEight;

  @NonNull
  public final TextView textCellEleven;

  @NonNull
  public final TextView textCellFifteen;

  @NonNull
  public final TextView textCellFive;

  @NonNull
  public final TextView textCellFour;

  @NonNull
  public final TextView textCellFourteen;

  @NonNull
  public final TextView textCellNine;

  @NonNull
  public final TextView textCellOne;

  @NonNull
  public final TextView textCellSeven;

  @NonNull
  public final TextView textCellSix;

  @NonNull
  public final TextView textCellSixteen;

  @NonNull
  public final TextView textCellTen;

  @NonNull
  public final TextView textCellThirteen;

  @NonNull
  public final TextView textCellThree;

  @NonNull
  public final TextView textCellTwelve;

  @NonNull
  public final TextView textCellTwo;

  @NonNull
  public final TextView textFooterA;

  @NonNull
  public final TextView textFooterB;

  @NonNull
  public final TextView textFooterC;

  @NonNull
  public final TextView textLabelA;

  @NonNull
  public final TextView textTitleOne;

  @NonNull
  public final TextView textTitleThree;

  @NonNull
  public final TextView textTitleTwo;

  @NonNull
  public final TextView textValueA;

  @NonNull
  public final TextView textValueB;

  @NonNull
  public final TextView textValueC;

  @NonNull
  public final TextView textValueD;

  /**
   * paramInt goes to ViewDataBinding as the observed local field count, and the views follow in a
   * fixed positional order that differs from the field order. The first three text views are the
   * titles and the fourth is textLabelA. The callers building this binding must keep that order
   * exactly.
   */
  public IncludeHouseSecondTopBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, GridLayout paramGridLayout, TextView paramTextView4, ConstraintLayout paramConstraintLayout1, TextView paramTextView5, TextView paramTextView6, FlexboxLayout paramFlexboxLayout, TextView paramTextView7, ImageView paramImageView1, ImageView paramImageView2, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, TextView paramTextView8, RelativeLayout paramRelativeLayout3, RelativeLayout paramRelativeLayout4, RelativeLayout paramRelativeLayout5, RelativeLayout paramRelativeLayout6, RelativeLayout paramRelativeLayout7, RelativeLayout paramRelativeLayout8, RelativeLayout paramRelativeLayout9, RecyclerView paramRecyclerView, TextView paramTextView9, TextView paramTextView10, TextView paramTextView11, TextView paramTextView12, TextView paramTextView13, TextView paramTextView14, TextView paramTextView15, TextView paramTextView16, TextView paramTextView17, TextView paramTextView18, TextView paramTextView19, TextView paramTextView20, TextView paramTextView21, TextView paramTextView22, TextView paramTextView23, TextView paramTextView24, View paramView1, View paramView2, View paramView3, TextView paramTextView25, TextView paramTextView26, ImageView paramImageView3, ConstraintLayout paramConstraintLayout2, TextView paramTextView27) {
    super(paramObject, paramView, paramInt);
    this.flexTags = paramFlexboxLayout;
    this.gridLayout = paramGridLayout;
    this.imageFooter = paramImageView3;
    this.imageIconA = paramImageView1;
    this.imageIconB = paramImageView2;
    this.layoutContent = paramConstraintLayout1;
    // The relative layouts do not follow their names. paramRelativeLayout1 becomes layoutOne but 2
    // becomes layoutThree and 4 becomes layoutTwo, and 8 becomes layoutNine while 9 becomes
    // layoutEight.
    this.layoutEight = paramRelativeLayout9;
    this.layoutFive = paramRelativeLayout5;
    this.layoutFooter = paramConstraintLayout2;
    this.layoutFour = paramRelativeLayout3;
    this.layoutNine = paramRelativeLayout8;
    this.layoutOne = paramRelativeLayout1;
    this.layoutSeven = paramRelativeLayout7;
    this.layoutSix = paramRelativeLayout6;
    this.layoutThree = paramRelativeLayout2;
    this.layoutTwo = paramRelativeLayout4;
    this.line1 = paramView1;
    this.line2 = paramView2;
    this.line3 = paramView3;
    this.recyclerItems = paramRecyclerView;
    // The sixteen cells come from paramTextView9 to paramTextView24 in a shuffled order. For
    // example, textCellTwo takes paramTextView9, textCellOne takes paramTextView24 and
    // textCellSixteen takes paramTextView11, so look up the parameter before moving a cell.
    this.textCellEight = paramTextView17;
    this.textCellEleven = paramTextView22;
    this.textCellFifteen = paramTextView13;
    this.textCellFive = paramTextView21;
    this.textCellFour = paramTextView23;
    this.textCellFourteen = paramTextView12;
    this.textCellNine = paramTextView14;
    this.textCellOne = paramTextView24;
    this.textCellSeven = paramTextView18;
    this.textCellSix = paramTextView20;
    this.textCellSixteen = paramTextView11;
    this.textCellTen = paramTextView16;
    this.textCellThirteen = paramTextView15;
    this.textCellThree = paramTextView19;
    this.textCellTwelve = paramTextView10;
    this.textCellTwo = paramTextView9;
    // The footer texts are taken from the tail of the argument list: paramTextView25,
    // paramTextView26 and the final paramTextView27.
    this.textFooterA = paramTextView25;
    this.textFooterB = paramTextView26;
    this.textFooterC = paramTextView27;
    this.textLabelA = paramTextView4;
    this.textTitleOne = paramTextView1;
    this.textTitleThree = paramTextView3;
    this.textTitleTwo = paramTextView2;
    // The value fields A to D take paramTextView5, 6, 8 and 7, so C and D are crossed relative to
    // their argument numbers.
    this.textValueA = paramTextView5;
    this.textValueB = paramTextView6;
    this.textValueC = paramTextView8;
    this.textValueD = paramTextView7;
  }

  /**
   * Uses the component registered through DataBindingUtil.setDefaultComponent, so the result
   * depends on that global setting.
   */
  public static IncludeHouseSecondTopBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHouseSecondTopBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // The cast is needed because the library bind returns a ViewDataBinding; the layout id
    // identifies which binding class the root belongs to.
    return (IncludeHouseSecondTopBinding)bind(paramObject, paramView, R.layout.include_house_second_top);
  }

  @NonNull
  public static IncludeHouseSecondTopBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHouseSecondTopBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // With attach false, paramViewGroup only supplies layout params for the root; with true, the
    // root is also added to it.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHouseSecondTopBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return ViewDataBinding.<IncludeHouseSecondTopBinding>inflateInternal(paramLayoutInflater, R.layout.include_house_second_top, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static IncludeHouseSecondTopBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // A null parent and attach false give a detached root whose XML layout params are not
    // resolved.
    return ViewDataBinding.<IncludeHouseSecondTopBinding>inflateInternal(paramLayoutInflater, R.layout.include_house_second_top, null, false, paramObject);
  }

  @Nullable
  public HouseSaleViewModel getViewModel() {
    // Plain field read with no null check; returns null until a model is stored.
    return this.mViewModel;
  }

  /**
   * Abstract here, so how the model is stored and whether the views refresh are decided entirely
   * by the subclass.
   */
  public abstract void setViewModel(@Nullable HouseSaleViewModel paramHouseSaleViewModel);
}
