/*
 * Binds the photo pager layout: a ViewPager2 of photos, an index text, a close image and two
 * constraint layouts. It also exposes a PhotoModel to layout expressions. The constructor stores
 * each view once, and the model is set through the abstract setModel and read back through
 * getModel. All inflate and bind overloads end in a ViewDataBinding call with
 * R.layout.fragment_pager_photo, using DataBindingUtil's default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.shaoxing.zzhf.R;

import app.base.lib.model.shared.PhotoModel;

public abstract class PagerPhotoFragmentBinding extends ViewDataBinding {
  @Bindable
  public PhotoModel model;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView indexText;

  /**
   * Holds the pager only; its adapter, and keeping indexText in step with the current page, are
   * not handled in this class.
   */
  @NonNull
  public final ViewPager2 photoPager;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is the second parameter but the last field assigned. It and bottomLayout are both
   * ConstraintLayout, so passing them in swapped order would compile and bind each field to the
   * other view.
   */
  public PagerPhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout rootLayout, ImageView closeImage,
      TextView indexText, ViewPager2 photoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.indexText = indexText;
    this.photoPager = photoPager;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static PagerPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands off to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the new top view its layout params; attachToRoot true also adds the
    // tree to root.
    return (PagerPhotoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pager_photo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PagerPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the tree comes back detached for the caller to place.
    return (PagerPhotoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pager_photo, null, false, component);
  }

  public static PagerPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerPhotoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_pager_photo tree for the cast to this type to hold.
    return (PagerPhotoFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pager_photo);
  }

  /**
   * Abstract; the concrete binding decides how the model reaches the bound views.
   */
  public abstract void setModel(@Nullable PhotoModel model);

  @Nullable
  public PhotoModel getModel() {
    // Returns the stored field; null until setModel has been called.
    return model;
  }
}
