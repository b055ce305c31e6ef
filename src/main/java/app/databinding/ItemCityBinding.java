/*
 * Gives typed access to the single TextView of the item_city layout. A caller gets an instance by
 * binding an existing root or by inflating the layout, and the short overloads add
 * DataBindingUtil's default component before delegating to ViewDataBinding.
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

public abstract class ItemCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCityName;

  /**
   * paramInt is handed to ViewDataBinding as the count of observed local fields, and the one view
   * argument becomes textCityName.
   */
  public ItemCityBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.textCityName = paramTextView;
  }

  public static ItemCityBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // Casts the library's ViewDataBinding result; the layout id links the root view to this class.
    return (ItemCityBinding)bind(paramObject, paramView, R.layout.item_city);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // With attach false, the parent only resolves the root's layout params, and the caller adds
    // the root to the parent later.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return ViewDataBinding.<ItemCityBinding>inflateInternal(paramLayoutInflater, R.layout.item_city, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // Inflates with a null parent and attach false, so the root's XML layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ItemCityBinding>inflateInternal(paramLayoutInflater, R.layout.item_city, null, false, paramObject);
  }
}
