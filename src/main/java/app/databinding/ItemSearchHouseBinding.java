/*
 * Binds the item_search_house layout's three text views, for area, price and title, and holds a
 * SearchVO for them. Instances come from bind or inflate, which route through ViewDataBinding with
 * DataBindingUtil's default component unless one is passed. The SearchVO sits in a mutable public
 * field that getSearchVo reads and the abstract setSearchVo is left to a subclass to fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmevio.tangshan.model.vo.SearchVO;
import com.shaoxing.zzhf.R;

public abstract class ItemSearchHouseBinding extends ViewDataBinding {
  @NonNull
  public final TextView textHouseArea;

  @NonNull
  public final TextView textHousePrice;

  @NonNull
  public final TextView textHouseTitle;

  @Bindable
  public SearchVO mSearchVo;

  /**
   * paramInt goes to ViewDataBinding as the count of observed local fields. The three views map in
   * order to area, price and title, so swapping arguments would silently swap the texts.
   */
  public ItemSearchHouseBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, paramInt);
    this.textHouseArea = paramTextView1;
    this.textHousePrice = paramTextView2;
    this.textHouseTitle = paramTextView3;
  }

  public static ItemSearchHouseBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHouseBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // Casts the ViewDataBinding that the library bind returns; the layout id ties the root to this
    // class.
    return (ItemSearchHouseBinding)bind(paramObject, paramView, R.layout.item_search_house);
  }

  @NonNull
  public static ItemSearchHouseBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHouseBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // With attach false, the parent only supplies layout params for the root, as a list adapter
    // would need when it adds the row itself.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHouseBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return ViewDataBinding.<ItemSearchHouseBinding>inflateInternal(paramLayoutInflater, R.layout.item_search_house, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static ItemSearchHouseBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // A null parent with attach false leaves the root detached and its XML layout params
    // unresolved.
    return ViewDataBinding.<ItemSearchHouseBinding>inflateInternal(paramLayoutInflater, R.layout.item_search_house, null, false, paramObject);
  }

  @Nullable
  public SearchVO getSearchVo() {
    // Returns the field directly and yields null until a SearchVO has been stored.
    return this.mSearchVo;
  }

  /**
   * Abstract here, so storing the value and refreshing the three text views depend on the concrete
   * subclass.
   */
  public abstract void setSearchVo(@Nullable SearchVO paramSearchVO);
}
