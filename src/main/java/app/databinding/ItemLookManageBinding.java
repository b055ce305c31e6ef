/*
 * Binds a list row of six TextViews, for name, status, date, address, price and count, with no
 * bound variables. Static factories inflate R.layout.item_look_manage or bind an existing view
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class ItemLookManageBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;

    /**
     * All six arguments are TextViews, so only their order ties each field to its view. A changed
     * order would compile without error.
     */
    public ItemLookManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView nameText, TextView statusText, TextView dateText,
                                    TextView addressText, TextView priceText, TextView countText) {
        // Hands the base arguments on before the text views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.countText = countText;
    }

    /**
     * Resolves to inflateInternal(inflater, item_look_manage, null, false, default component)
     * through the overload below.
     */
    @NonNull
    public static ItemLookManageBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For list use, pass the parent and false so the row takes the parent's layout params without
     * being added to it.
     */
    @NonNull
    public static ItemLookManageBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLookManageBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemLookManageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_look_manage, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ItemLookManageBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemLookManageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_look_manage, null, false,
                component);
    }

    /**
     * Attaches to an existing item_look_manage view with the default component.
     */
    public static ItemLookManageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLookManageBinding bindView(@NonNull View view,
                                                 @Nullable Object component) {
        // Casts the binding that bind returns for item_look_manage to this type.
        return (ItemLookManageBinding) ViewDataBinding.bind(component, view, R.layout.item_look_manage);
    }
}
