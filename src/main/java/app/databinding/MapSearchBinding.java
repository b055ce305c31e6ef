/*
 * Binds the map search layout: a search EditText, a FlowLayout, a recycler list, a linear
 * container and several image and text views. It also exposes a MapSearchViewModel to layout
 * expressions. Views arrive once through the constructor and are kept in final fields. The view
 * model is attached afterwards through the abstract setViewModel and read back with getViewModel.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_map_search,
 * and bind wraps a tree already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.views.FlowLayout;
import com.shaoxing.zzhf.R;

import app.house.main.ui.map.search.MapSearchViewModel;

public abstract class MapSearchBinding extends ViewDataBinding {
  @Bindable
  public MapSearchViewModel viewModel;

  /**
   * Only the reference is kept; child views are not added to it in this class.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * imageView1 to imageView3 and textView1 and textView2 are same-type parameters in a row, so the
   * call must pass them in exactly this order; a swap would compile and attach the wrong view.
   */
  public MapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, EditText searchEdit, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, LinearLayout linearLayout, RecyclerView recyclerView,
      TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.searchEdit = searchEdit;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the deprecated component parameter out of callers' hands while using the same
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A given root supplies layout params for the new top view; attachToRoot true also adds the
    // tree to root.
    return (MapSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_map_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach: the tree is returned unattached and without parent layout
    // params.
    return (MapSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_map_search, null, false, component);
  }

  public static MapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_map_search tree, since the cast assumes this
    // binding type for that id.
    return (MapSearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_map_search);
  }

  /**
   * Abstract; the concrete binding decides how the view model reaches the bound views.
   */
  public abstract void setViewModel(@Nullable MapSearchViewModel viewModel);

  @Nullable
  public MapSearchViewModel getViewModel() {
    // Returns the stored field, which is null until setViewModel is called.
    return viewModel;
  }
}
