/*
 * Gives typed, final access to the six views of the activity_agent_list layout. A caller either
 * wraps a root that is already inflated with bind, or inflates the layout with inflate. The short
 * overloads fill in DataBindingUtil's default binding component and forward to the longer ones.
 * Every path ends in ViewDataBinding's bind or inflateInternal with R.layout.activity_agent_list,
 * and a concrete subclass hands the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

public abstract class ActivityAgentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAgentAvatar;

  @NonNull
  public final RecyclerView recyclerAgents;

  @NonNull
  public final TextView textAgentName;

  @NonNull
  public final TextView textAgentPhone;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final View viewDividerTop;

  /**
   * paramInt goes to ViewDataBinding as the count of observed local fields. The views follow in
   * parameter order, which is not the field order, so callers must match positions: the first view
   * after paramInt becomes viewDividerTop and the last becomes viewDividerBottom.
   */
  public ActivityAgentListBinding(Object paramObject, View paramView, int paramInt, View paramView1, ImageView paramImageView, RecyclerView paramRecyclerView, TextView paramTextView1, TextView paramTextView2, View paramView2) {
    super(paramObject, paramView, paramInt);
    this.viewDividerTop = paramView1;
    this.imageAgentAvatar = paramImageView;
    this.recyclerAgents = paramRecyclerView;
    this.textAgentName = paramTextView1;
    this.textAgentPhone = paramTextView2;
    this.viewDividerBottom = paramView2;
  }

  /**
   * Uses whatever component was last registered with DataBindingUtil.setDefaultComponent, so this
   * result depends on that app-wide setting and not on anything passed here.
   */
  public static ActivityAgentListBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentListBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    // The library bind returns a plain ViewDataBinding, hence the cast; the layout id ties the
    // given root to this binding type.
    return (ActivityAgentListBinding)bind(paramObject, paramView, R.layout.activity_agent_list);
  }

  @NonNull
  public static ActivityAgentListBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    // Resolves to the two-argument overload below, which inflates with no parent.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgentListBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentListBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return ViewDataBinding.<ActivityAgentListBinding>inflateInternal(paramLayoutInflater, R.layout.activity_agent_list, paramViewGroup, paramBoolean, paramObject);
  }

  @NonNull
  @Deprecated
  public static ActivityAgentListBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    // With a null parent and attach false, the root's XML layout params are not resolved against
    // any parent, and the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityAgentListBinding>inflateInternal(paramLayoutInflater, R.layout.activity_agent_list, null, false, paramObject);
  }
}
