/*
 * Wraps the item_list_query_button layout, whose one view is exposed as textButtonLabel. Binding
 * an existing root and inflating a new one both end in ViewDataBinding with
 * R.layout.item_list_query_button. The short overloads supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

public abstract class ItemListQueryButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView textButtonLabel;

  /**
   * paramInt goes to ViewDataBinding as the count of observed local fields; the single view
   * argument is stored as textButtonLabel.
   */
  public ItemListQueryButtonBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.textButtonLabel = paramTextView;
  }

  public static ItemListQueryButtonBinding bind(@NonNull View paramView) {
    // Depends on the component last set with DataBindingUtil.setDefaultComponent.
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListQueryButtonBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // The cast is needed because the library bind is typed as ViewDataBinding.
    return (ItemListQueryButtonBinding)bind(paramObject, paramView, R.layout.item_list_query_button);
  }

  @NonNull
  public static ItemListQueryButtonBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListQueryButtonBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // The boolean decides whether the inflated root is attached to paramViewGroup immediately.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListQueryButtonBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return ViewDataBinding.<ItemListQueryButtonBinding>inflateInternal(paramLayoutInflater, R.layout.item_list_query_button, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static ItemListQueryButtonBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // With a null parent and attach false, the root comes back detached and its XML layout params
    // unresolved.
    return ViewDataBinding.<ItemListQueryButtonBinding>inflateInternal(paramLayoutInflater, R.layout.item_list_query_button, null, false, paramObject);
  }
}
