/*
 * Binds the focus fragment layout, which holds a tab strip, a pager and an empty-state text. It
 * also exposes a FocusFragment instance to layout expressions as viewModel. A binding is made
 * through the inflate overloads, all of which end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_focus, or through bind for a tree already inflated from that layout. The
 * fragment reference is set through the abstract setViewModel and read through getViewModel.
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

import com.galveren.basic_lib.views.bottomview.BottomNavigationViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

import app.focus.FocusFragment;

public abstract class FocusFragmentBinding extends ViewDataBinding {
  /**
   * Holds a FocusFragment rather than a separate model object; it stays null until setViewModel
   * runs.
   */
  @Bindable
  public FocusFragment viewModel;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BottomNavigationViewPager viewPager;

  /**
   * Parameters come as tabLayout, emptyText, viewPager while the fields are declared emptyText,
   * tabLayout, viewPager; assignment is by name, so each field still receives its matching view.
   */
  public FocusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView emptyText, BottomNavigationViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FocusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers of this overload never deal with the deprecated
    // component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FocusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still gives the top view layout params from root;
    // with true the tree is added to root.
    return (FocusFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_focus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FocusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach return a detached tree, which the caller then places.
    return (FocusFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_focus, null, false, component);
  }

  public static FocusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_focus tree; the cast assumes that layout
    // id maps to this class.
    return (FocusFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_focus);
  }

  public abstract void setViewModel(@Nullable FocusFragment viewModel);

  @Nullable
  public FocusFragment getViewModel() {
    // Null until setViewModel has been called.
    return viewModel;
  }
}
