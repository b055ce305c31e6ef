/*
 * Binds the property price change screen: a price EditText, a button, six image views, six text
 * views and two plain views. It also exposes a PriceChangeViewModel to layout expressions. The
 * constructor takes the views once and stores each in a final field. The view model is attached
 * later through the abstract setViewModel and read through getViewModel. Inflation and binding go
 * through ViewDataBinding with R.layout.activity_property_change_price, with DataBindingUtil's
 * default component as the fallback.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

import app.house.main.ui.mine.property.price.PriceChangeViewModel;

public abstract class PropertyChangePriceBinding extends ViewDataBinding {
  @Bindable
  public PriceChangeViewModel viewModel;

  @NonNull
  public final View view1;

  @NonNull
  public final Button button;

  /**
   * The entered text is not read, parsed or checked here; any use of the price happens wherever
   * the binding is used.
   */
  @NonNull
  public final EditText priceEdit;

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
  public final View view2;

  /**
   * view1 comes first and view2 last, with the image views and text views in numbered runs between
   * them. Each run shares one type, so a wrong order inside a run compiles and silently binds the
   * wrong view to a field.
   */
  public PropertyChangePriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view1, Button button, EditText priceEdit,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      View view2) {
    // The base class is set up with the component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.button = button;
    this.priceEdit = priceEdit;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view2 = view2;
  }

  @NonNull
  public static PropertyChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and inflates through the overload without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so this overload shares the deprecated overload's path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropertyChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root provides layout params for the new top view; attachToRoot true also makes the
    // tree a child of root.
    return (PropertyChangePriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_change_price, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PropertyChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return a detached tree that the caller must attach.
    return (PropertyChangePriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_change_price, null, false, component);
  }

  public static PropertyChangePriceBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyChangePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_property_change_price tree, since the cast expects
    // this binding type for that id.
    return (PropertyChangePriceBinding)ViewDataBinding.bind(component, view, R.layout.activity_property_change_price);
  }

  /**
   * Abstract; the concrete binding decides how the view model reaches the views.
   */
  public abstract void setViewModel(@Nullable PriceChangeViewModel viewModel);

  @Nullable
  public PriceChangeViewModel getViewModel() {
    // Returns the stored field, which is null before the first setViewModel call.
    return viewModel;
  }
}
