/*
 * Gives typed access to the views of the agent visit feedback layout: a header view, two radio
 * buttons and a recycler list. The inflate methods create a new view tree from
 * R.layout.activity_agent_visit_feedback, while bind wraps a tree that was already inflated. Every
 * overload ends in a ViewDataBinding call with that one layout id and casts the result to this
 * type. The constructor only stores the view references, so each field is final and set once per
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

public abstract class AgentVisitFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RecyclerView recyclerView;

  public AgentVisitFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, RadioButton radioFirst, RadioButton radioSecond, RecyclerView recyclerView) {
    // The base class takes _localFieldCount to size its tracking of observed fields; this class
    // declares no @Bindable field of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AgentVisitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component and moves on to the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgentVisitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentVisitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AgentVisitFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_agent_visit_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AgentVisitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the tree comes back detached and no parent
    // layout params reach its top view; the caller must add it to a container.
    return (AgentVisitFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_agent_visit_feedback, null, false, component);
  }

  public static AgentVisitFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentVisitFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_agent_visit_feedback, since the
    // cast expects ViewDataBinding to return this binding type for that id.
    return (AgentVisitFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.activity_agent_visit_feedback);
  }
}
