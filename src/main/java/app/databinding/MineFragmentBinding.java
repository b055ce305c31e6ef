/*
 * Holds typed references to the views of the fragment_mine layout plus one bindable variable,
 * viewModel, of type MineFragment, and offers static factories that inflate that layout or bind to
 * a view already inflated from it. Inflating overloads end in ViewDataBinding.inflateInternal and
 * binding overloads in the inherited three-argument bind, each with R.layout.fragment_mine. The
 * shorter overloads supply the default component and, where absent, a null root without attaching.
 * The view fields are fixed by the constructor, while viewModel is the one mutable member, written
 * through the abstract setViewModel and read back by getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galveren.basic_lib.views.shadowlayout.QJConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

import app.mine.home.MineFragment;

/**
 * Abstract because setViewModel has no body here, so instances come from the factories below,
 * never from new.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  /**
   * View fields are final and annotated non-null; each is assigned once in the constructor and
   * refers to a view in the inflated hierarchy.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutA;

  @NonNull
  public final ImageView imageViewA;

  @NonNull
  public final ImageView imageViewB;

  @NonNull
  public final ImageView imageViewC;

  @NonNull
  public final ImageView imageViewD;

  @NonNull
  public final ImageView imageViewE;

  @NonNull
  public final ConstraintLayout constraintLayoutB;

  @NonNull
  public final ConstraintLayout constraintLayoutC;

  @NonNull
  public final LinearLayout linearLayoutA;

  @NonNull
  public final LinearLayout linearLayoutB;

  @NonNull
  public final LinearLayout linearLayoutC;

  @NonNull
  public final LinearLayout linearLayoutD;

  @NonNull
  public final LinearLayout linearLayoutE;

  @NonNull
  public final LinearLayout linearLayoutF;

  @NonNull
  public final LinearLayout linearLayoutG;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The five QJConstraintLayout fields are held like any other view; this class makes no calls on
   * them.
   */
  @NonNull
  public final QJConstraintLayout qjConstraintLayoutA;

  @NonNull
  public final QJConstraintLayout qjConstraintLayoutB;

  @NonNull
  public final QJConstraintLayout qjConstraintLayoutC;

  @NonNull
  public final QJConstraintLayout qjConstraintLayoutD;

  @NonNull
  public final QJConstraintLayout qjConstraintLayoutE;

  @NonNull
  public final ConstraintLayout constraintLayoutD;

  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final TextView textViewE;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final TextView textViewG;

  @NonNull
  public final TextView textViewH;

  @NonNull
  public final TextView textViewI;

  /**
   * The only Button here, placed between textViewI and textViewJ in both the field list and the
   * constructor's parameter list.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView textViewJ;

  @NonNull
  public final TextView textViewK;

  @NonNull
  public final TextView textViewL;

  @NonNull
  public final TextView textViewM;

  @NonNull
  public final TextView textViewN;

  @NonNull
  public final TextView textViewO;

  @NonNull
  public final TextView textViewP;

  @NonNull
  public final View view;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it, and nothing in this class sets one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public MineFragment viewModel;

  /**
   * Parameter order differs from field order: imageViewE comes after constraintLayoutB and
   * constraintLayoutC instead of right after imageViewD. Positional callers must match this list,
   * because swapping views of the same type compiles without error.
   */
  public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutA, ImageView imageViewA, ImageView imageViewB,
      ImageView imageViewC, ImageView imageViewD,
      ConstraintLayout constraintLayoutB, ConstraintLayout constraintLayoutC, ImageView imageViewE,
      LinearLayout linearLayoutA, LinearLayout linearLayoutB, LinearLayout linearLayoutC,
      LinearLayout linearLayoutD, LinearLayout linearLayoutE, LinearLayout linearLayoutF,
      LinearLayout linearLayoutG, TabLayout tabLayout, QJConstraintLayout qjConstraintLayoutA,
      QJConstraintLayout qjConstraintLayoutB, QJConstraintLayout qjConstraintLayoutC,
      QJConstraintLayout qjConstraintLayoutD, QJConstraintLayout qjConstraintLayoutE,
      ConstraintLayout constraintLayoutD, RecyclerView recyclerViewA, RecyclerView recyclerViewB,
      ScrollView scrollView, TextView textViewA, TextView textViewB, TextView textViewC,
      TextView textViewD, TextView textViewE, TextView textViewF, TextView textViewG,
      TextView textViewH, TextView textViewI, Button button, TextView textViewJ, TextView textViewK,
      TextView textViewL, TextView textViewM, TextView textViewN, TextView textViewO,
      TextView textViewP, View view, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutA = constraintLayoutA;
    this.imageViewA = imageViewA;
    this.imageViewB = imageViewB;
    this.imageViewC = imageViewC;
    this.imageViewD = imageViewD;
    this.imageViewE = imageViewE;
    this.constraintLayoutB = constraintLayoutB;
    this.constraintLayoutC = constraintLayoutC;
    this.linearLayoutA = linearLayoutA;
    this.linearLayoutB = linearLayoutB;
    this.linearLayoutC = linearLayoutC;
    this.linearLayoutD = linearLayoutD;
    this.linearLayoutE = linearLayoutE;
    this.linearLayoutF = linearLayoutF;
    this.linearLayoutG = linearLayoutG;
    this.tabLayout = tabLayout;
    this.qjConstraintLayoutA = qjConstraintLayoutA;
    this.qjConstraintLayoutB = qjConstraintLayoutB;
    this.qjConstraintLayoutC = qjConstraintLayoutC;
    this.qjConstraintLayoutD = qjConstraintLayoutD;
    this.qjConstraintLayoutE = qjConstraintLayoutE;
    this.constraintLayoutD = constraintLayoutD;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.scrollView = scrollView;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.button = button;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
    this.textViewL = textViewL;
    this.textViewM = textViewM;
    this.textViewN = textViewN;
    this.textViewO = textViewO;
    this.textViewP = textViewP;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the implementing class decides what setting the variable does; the signature only
   * states that null is accepted.
   */
  public abstract void setViewModel(@Nullable MineFragment viewModel);

  @Nullable
  public MineFragment getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends with a null root and attachToRoot false, so the returned
    // root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component; attachToRoot decides whether
    // root receives the inflated hierarchy or only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit cast matches the declared return type; inferring the generic type from the
    // return would give the same result.
    return (MineFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so the top element's layout_ attributes
    // wait until the view is added to a parent.
    return (MineFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_mine; the default component is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument ViewDataBinding.bind, whose ViewDataBinding result
    // needs the cast.
    return (MineFragmentBinding)bind(component, view, R.layout.fragment_mine);
  }
}
