/*
 * Binds a map search result row with name, address, distance and price text and one nullable
 * MapSearchVO variable. The concrete subclass supplies setMapSearch, and getMapSearch only reads
 * the public field. Factories inflate R.layout.item_search_map or bind an existing view, all
 * through ViewDataBinding with the default component unless one is passed.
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

import com.dalmevio.tangshan.model.vo.MapSearchVO;
import com.shaoxing.zzhf.R;

public abstract class ItemSearchMapBinding extends ViewDataBinding {

    /**
     * Bound variable behind getMapSearch. It is null until assigned, and nothing in this class
     * assigns it.
     */
    @Bindable
    public MapSearchVO mMapSearch;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView priceText;

    /**
     * Takes four TextViews in field order. Because they share a type, the argument order alone
     * decides which view each field holds.
     */
    public ItemSearchMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView nameText, TextView addressText, TextView distanceText,
                                   TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.priceText = priceText;
    }

    /**
     * Abstract, so the concrete subclass decides how a MapSearchVO reaches the text views. The
     * annotation allows null.
     */
    public abstract void setMapSearch(@Nullable MapSearchVO mapSearchVO);

    /**
     * Returns the field as it stands, so it is null until something assigns it.
     */
    @Nullable
    public MapSearchVO getMapSearch() {
        return mMapSearch;
    }

    /**
     * Inflates with no parent: root null and attachToRoot false, through the overload below.
     */
    @NonNull
    public static ItemSearchMapBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards root and attachToRoot and adds the default component. Pass a parent with false for
     * a list row.
     */
    @NonNull
    public static ItemSearchMapBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchMapBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemSearchMapBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_search_map, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ItemSearchMapBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSearchMapBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_search_map, null, false,
                component);
    }

    /**
     * Wraps an existing item_search_map view using the default component.
     */
    public static ItemSearchMapBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchMapBinding bindView(@NonNull View view,
                                                @Nullable Object component) {
        // The cast succeeds only when bind returns this binding type for item_search_map.
        return (ItemSearchMapBinding) ViewDataBinding.bind(component, view, R.layout.item_search_map);
    }
}
