/*
 * Binds the store block layout, which HouseDetailCommunityInfoBinding embeds as its storeInclude
 * field. The store icon, name, address, more link, list and containers are exposed as final
 * fields. It declares no bound variables of its own. Factories inflate
 * R.layout.include_house_store or attach to an existing view, ending in ViewDataBinding with the
 * default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

public abstract class IncludeHouseStoreBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout storeLayout;
    @NonNull
    public final ImageView storeIcon;
    @NonNull
    public final LinearLayout storeContainer;
    /**
     * Store list inside this block. The community page reaches it as storeInclude.storeList.
     */
    @NonNull
    public final RecyclerView storeList;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView storeAddress;
    @NonNull
    public final TextView storeMore;

    /**
     * Takes seven views in field order. storeName, storeAddress and storeMore are all TextViews,
     * so only their argument order keeps each field on its own view.
     */
    public IncludeHouseStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout storeLayout, ImageView storeIcon, LinearLayout storeContainer,
                                       RecyclerView storeList, TextView storeName, TextView storeAddress, TextView storeMore) {
        // Base state is set before the fields are copied.
        super(_bindingComponent, _root, _localFieldCount);
        this.storeLayout = storeLayout;
        this.storeIcon = storeIcon;
        this.storeContainer = storeContainer;
        this.storeList = storeList;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.storeMore = storeMore;
    }

    /**
     * Inflates the block on its own with no parent, through inflateInternal with root null and
     * attachToRoot false.
     */
    @NonNull
    public static IncludeHouseStoreBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Adds the default component and forwards root and attachToRoot unchanged.
     */
    @NonNull
    public static IncludeHouseStoreBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeHouseStoreBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (IncludeHouseStoreBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.include_house_store, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static IncludeHouseStoreBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IncludeHouseStoreBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.include_house_store, null, false,
                component);
    }

    /**
     * Attaches to a view already inflated from include_house_store, using the default component.
     */
    public static IncludeHouseStoreBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeHouseStoreBinding bindView(@NonNull View view,
                                                    @Nullable Object component) {
        // Casts the binding that bind returns for include_house_store to this type.
        return (IncludeHouseStoreBinding) ViewDataBinding.bind(component, view, R.layout.include_house_store);
    }
}
