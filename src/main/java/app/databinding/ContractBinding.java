/*
 * Binds the contract layout and exposes a PhotoModel variable to its expressions, along with typed
 * references to a cover image, a frame container, a header include and a recycler list. Views are
 * supplied once through the constructor. The model is supplied later through setModel, which
 * subclasses implement, and is read back through getModel. Every inflate and bind overload
 * resolves to ViewDataBinding with R.layout.activity_contract, and DataBindingUtil's default
 * component is used when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

import app.base.lib.model.shared.PhotoModel;

public abstract class ContractBinding extends ViewDataBinding {
  @Bindable
  public PhotoModel model;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ContractHeaderView headerInclude;

  @NonNull
  public final RecyclerView recyclerView;

  public ContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, FrameLayout frameContainer, ContractHeaderView headerInclude,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.frameContainer = frameContainer;
    this.headerInclude = headerInclude;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through unchanged; the cast relies on the layout id mapping
    // to this binding type.
    return (ContractBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contract, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the returned tree has no parent, and its top view gets no
    // layout params from a container.
    return (ContractBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contract, null, false, component);
  }

  public static ContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContractBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a tree inflated from activity_contract.
    return (ContractBinding)ViewDataBinding.bind(component, view, R.layout.activity_contract);
  }

  /**
   * Abstract here, so a concrete binding decides how the value reaches the views; until it is
   * called, getModel returns null.
   */
  public abstract void setModel(@Nullable PhotoModel model);

  @Nullable
  public PhotoModel getModel() {
    // Returns the field directly, so it shows the last value set and is null before any setModel
    // call.
    return model;
  }
}
