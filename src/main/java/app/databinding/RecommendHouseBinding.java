/*
 * Holds typed references to the two views of the fragment_recommend_house layout, a
 * RecyclerViewAtViewPager2 and a LinearLayout, and offers static factories that either inflate
 * that layout or bind to a view already inflated from it. Every inflating overload ends in
 * ViewDataBinding.inflateInternal, and every binding overload ends in the inherited three-argument
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.tangshan.utils.RecyclerViewAtViewPager2;
import com.shaoxing.zzhf.R;

public abstract class RecommendHouseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewAtViewPager2 pagerRecyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Here the parameter order matches the field order, with pagerRecyclerView first and
   * linearLayout second.
   */
  public RecommendHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewAtViewPager2 pagerRecyclerView, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerRecyclerView = pagerRecyclerView;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static RecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness fixes the generic return of inflateInternal to
    // RecommendHouseBinding, so no cast is needed.
    return ViewDataBinding.<RecommendHouseBinding>inflateInternal(inflater, R.layout.fragment_recommend_house, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecommendHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false leave the returned root detached for the caller to place.
    return ViewDataBinding.<RecommendHouseBinding>inflateInternal(inflater, R.layout.fragment_recommend_house, null, false, component);
  }

  public static RecommendHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind returns ViewDataBinding, hence the cast.
    return (RecommendHouseBinding)bind(component, view, R.layout.fragment_recommend_house);
  }
}
