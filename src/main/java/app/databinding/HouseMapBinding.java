/*
 * Binds the house map screen, giving typed references to a map view, a drawer, a scroll view, a
 * tab strip, a recycler list and many layout, image and text views. It also exposes a
 * HouseMapViewModel to layout expressions. The constructor receives every view once and stores it
 * in a final field of the same name; the numbered fields are told apart only by type and position
 * in the parameter list. The view model is set later through the abstract setViewModel. All
 * inflate and bind overloads end in a ViewDataBinding call with R.layout.activity_house_map, using
 * DataBindingUtil's default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.basic_lib.views.shadowlayout.QJConstraintLayout;
import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

import app.map.location.HouseMapViewModel;

public abstract class HouseMapBinding extends ViewDataBinding {
  @Bindable
  public HouseMapViewModel viewModel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * Only the reference is held here; opening or closing the drawer is left to whoever owns the
   * binding.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Typed as QJConstraintLayout rather than a plain ConstraintLayout, so callers can use that
   * class's own methods without a cast.
   */
  @NonNull
  public final QJConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * Nothing in this class calls MapView methods; with the AMap SDK the owner has to forward
   * lifecycle events such as onCreate, onResume, onPause and onDestroy to it so the map renders
   * and frees its resources.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Only the view is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Takes fifty-one views after the three base arguments, in a fixed order. Many neighbouring
   * parameters share a type, for example constraintLayout3 through constraintLayout8 or textView1
   * through textView12. Swapping two of them would still compile but would silently bind the wrong
   * view to a field.
   */
  public HouseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, LinearLayout linearLayout1,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
      DrawerLayout drawerLayout, View view1, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, FrameLayout frameLayout,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, QJConstraintLayout bottomLayout, LinearLayout linearLayout10,
      LinearLayout linearLayout11, MapView mapView, RecyclerView recyclerView,
      TabLayout tabLayout, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, View view2, ImageView imageView8, View view3, View view4,
      View view5) {
    // The super call must come first, so the base class is set up with the component, root and
    // local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout1 = linearLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.drawerLayout = drawerLayout;
    this.view1 = view1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.frameLayout = frameLayout;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.bottomLayout = bottomLayout;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.view2 = view2;
    this.imageView8 = imageView8;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public static HouseMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component-taking overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component here, so this overload shares the deprecated overload's
    // inflation path without exposing its component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater rules, a non-null root with attachToRoot false still gives the new top
    // view its layout params, while true also adds the tree to root; the cast assumes
    // activity_house_map maps to this class.
    return (HouseMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HouseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach: the tree is returned detached and the caller must add it
    // somewhere.
    return (HouseMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_map, null, false, component);
  }

  public static HouseMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_house_map for the binding and
    // cast to succeed.
    return (HouseMapBinding)ViewDataBinding.bind(component, view, R.layout.activity_house_map);
  }

  /**
   * Abstract, so the concrete binding decides how the new value reaches the bound views.
   */
  public abstract void setViewModel(@Nullable HouseMapViewModel viewModel);

  @Nullable
  public HouseMapViewModel getViewModel() {
    // Returns the field as stored; null before the first setViewModel call.
    return viewModel;
  }
}
