/*
 * Binds the new house type fragment layout without exposing any child view as a field and without
 * any bound variables. Callers reach the view hierarchy only through what the ViewDataBinding base
 * provides, such as its root. All factories end in inflateInternal or bind with
 * R.layout.fragment_new_house_type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shaoxing.zzhf.R;

public abstract class FragmentNewHouseTypeBinding extends ViewDataBinding {

    /**
     * Only forwards its three arguments to ViewDataBinding, because there are no view fields to
     * fill.
     */
    public FragmentNewHouseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Resolves to inflateInternal(inflater, fragment_new_house_type, null, false, default
     * component) through the overload below.
     */
    @NonNull
    public static FragmentNewHouseTypeBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Adds the default component and delegates. With attachToRoot true the inflated view is added
     * to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static FragmentNewHouseTypeBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewHouseTypeBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentNewHouseTypeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_new_house_type, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNewHouseTypeBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentNewHouseTypeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_new_house_type, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_new_house_type, using the default component.
     */
    public static FragmentNewHouseTypeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewHouseTypeBinding bindView(@NonNull View view,
                                                       @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind to this type. The cast holds only if that call
        // returns this binding.
        return (FragmentNewHouseTypeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_new_house_type);
    }
}
