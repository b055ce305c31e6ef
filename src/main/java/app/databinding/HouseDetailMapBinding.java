/*
 * Holds typed references to the views of the house_detail_map layout and offers static factories
 * that produce an instance either by inflating that layout or by binding to a view already
 * inflated from it. Every inflating overload ends in ViewDataBinding.inflateInternal with
 * R.layout.house_detail_map, and every binding overload ends in the inherited three-argument bind
 * with the same layout id. The shorter overloads fill in DataBindingUtil's default component and,
 * where no parent is given, a null root with no attaching. Once the constructor has assigned the
 * view fields, they never change, so one instance keeps pointing at the same hierarchy for its
 * whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

/**
 * Abstract, so it cannot be created with new; callers get instances through the static factories
 * below, which return this declared type.
 */
public abstract class HouseDetailMapBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, so code holding a binding can read it without
   * a null check; it refers to one view inside the inflated hierarchy.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutA;

  @NonNull
  public final ConstraintLayout constraintLayoutB;

  @NonNull
  public final ConstraintLayout constraintLayoutC;

  @NonNull
  public final ConstraintLayout constraintLayoutD;

  @NonNull
  public final ImageView imageViewA;

  @NonNull
  public final ImageView imageViewB;

  @NonNull
  public final ImageView imageViewC;

  @NonNull
  public final LinearLayout linearLayoutA;

  @NonNull
  public final LinearLayout linearLayoutB;

  @NonNull
  public final LinearLayout linearLayoutC;

  /**
   * Nothing in this class calls any method on the map view, so any lifecycle calls the AMap
   * TextureMapView needs must be made by whoever holds the binding.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout relativeLayoutA;

  @NonNull
  public final RelativeLayout relativeLayoutB;

  @NonNull
  public final RelativeLayout relativeLayoutC;

  @NonNull
  public final RelativeLayout relativeLayoutD;

  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final RecyclerView recyclerViewC;

  @NonNull
  public final RecyclerView recyclerViewD;

  @NonNull
  public final TabLayout tabLayout;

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
  public final TextView textViewQ;

  @NonNull
  public final TextView textViewR;

  @NonNull
  public final TextView textViewS;

  @NonNull
  public final TextView textViewT;

  @NonNull
  public final TextView textViewU;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Arguments are positional and their order differs from the field order: linearLayoutA comes
   * right after constraintLayoutB, ahead of constraintLayoutC, and constraintLayoutD sits near the
   * end just before view. A caller must follow this parameter list, since swapping two views of
   * the same type still compiles and silently puts them in the wrong fields.
   */
  public HouseDetailMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutA, ConstraintLayout constraintLayoutB,
      LinearLayout linearLayoutA, ConstraintLayout constraintLayoutC, ImageView imageViewA,
      ImageView imageViewB, ImageView imageViewC,
      LinearLayout linearLayoutB, LinearLayout linearLayoutC, TextureMapView mapView,
      RelativeLayout relativeLayoutA, RelativeLayout relativeLayoutB, RelativeLayout relativeLayoutC,
      RelativeLayout relativeLayoutD, RecyclerView recyclerViewA, RecyclerView recyclerViewB,
      RecyclerView recyclerViewC, RecyclerView recyclerViewD, TabLayout tabLayout,
      TextView textViewA, TextView textViewB, TextView textViewC, TextView textViewD,
      TextView textViewE, TextView textViewF, TextView textViewG, TextView textViewH,
      TextView textViewI, TextView textViewJ, TextView textViewK, TextView textViewL,
      TextView textViewM, TextView textViewN, TextView textViewO, TextView textViewP,
      TextView textViewQ, TextView textViewR, TextView textViewS, TextView textViewT,
      TextView textViewU, ConstraintLayout constraintLayoutD, View view) {
    // The binding component, root view and local field count go to ViewDataBinding, which keeps
    // them as its own state.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutA = constraintLayoutA;
    this.constraintLayoutB = constraintLayoutB;
    this.constraintLayoutC = constraintLayoutC;
    this.constraintLayoutD = constraintLayoutD;
    this.imageViewA = imageViewA;
    this.imageViewB = imageViewB;
    this.imageViewC = imageViewC;
    this.linearLayoutA = linearLayoutA;
    this.linearLayoutB = linearLayoutB;
    this.linearLayoutC = linearLayoutC;
    this.mapView = mapView;
    this.relativeLayoutA = relativeLayoutA;
    this.relativeLayoutB = relativeLayoutB;
    this.relativeLayoutC = relativeLayoutC;
    this.relativeLayoutD = relativeLayoutD;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.recyclerViewC = recyclerViewC;
    this.recyclerViewD = recyclerViewD;
    this.tabLayout = tabLayout;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
    this.textViewL = textViewL;
    this.textViewM = textViewM;
    this.textViewN = textViewN;
    this.textViewO = textViewO;
    this.textViewP = textViewP;
    this.textViewQ = textViewQ;
    this.textViewR = textViewR;
    this.textViewS = textViewS;
    this.textViewT = textViewT;
    this.textViewU = textViewU;
    this.view = view;
  }

  @NonNull
  public static HouseDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with a null root
    // and attachToRoot false, so the returned root is detached and must be added to a parent by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only lends
    // layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // No cast is needed because inflateInternal is generic in its return type and Java infers
    // HouseDetailMapBinding from the return statement.
    return ViewDataBinding.inflateInternal(inflater, R.layout.house_detail_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HouseDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root there is no parent to build layout parameters from, so the top element's
    // layout_ attributes are not applied until the view is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.house_detail_map, null, false, component);
  }

  public static HouseDetailMapBinding bind(@NonNull View view) {
    // Meant for a view already inflated from house_detail_map; the default component is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to the inherited ViewDataBinding.bind rather than this
    // class's two-argument bind because the counts differ, and its result is typed as
    // ViewDataBinding, so the cast is required.
    return (HouseDetailMapBinding)bind(component, view, R.layout.house_detail_map);
  }
}
