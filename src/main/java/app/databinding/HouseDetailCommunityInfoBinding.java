/*
 * Binds the long community detail layout, which has name, address, price, school, traffic, map,
 * developer, photo and comment sections. Each view is exposed as a final field, and the binding
 * holds one nullable CommunityDetailViewModel variable. Four fields are themselves bindings of
 * included layouts: statsBlock and facilitiesBlock share IncludeHouseBlockBinding, developerBlock
 * is a HouseDetailMapBinding, and storeInclude is the IncludeHouseStoreBinding shown in this
 * document. Their inner views are reached through those objects, as in storeInclude.storeList.
 * Static factories inflate R.layout.house_detail_community_info or attach to an existing view,
 * using DataBindingUtil.getDefaultComponent() by default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.ui.house.detail.viewmodel.CommunityDetailViewModel;

import com.shaoxing.zzhf.R;

public abstract class HouseDetailCommunityInfoBinding extends ViewDataBinding {

    /**
     * Bound variable behind getCommunityInfo. It stays null until assigned, and nothing in this
     * class assigns it.
     */
    @Bindable
    public CommunityDetailViewModel mCommunityInfo;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView priceText;
    /**
     * Binding of an included block. Its views live in this nested object, not as fields of this
     * class.
     */
    @NonNull
    public final IncludeHouseBlockBinding statsBlock;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final GridLayout tagGrid;
    /**
     * Same binding type as statsBlock, so the page holds two separate instances of that included
     * layout, one in each field.
     */
    @NonNull
    public final IncludeHouseBlockBinding facilitiesBlock;
    @NonNull
    public final TextView facilitiesTitle;
    @NonNull
    public final ImageView facilitiesIcon;
    @NonNull
    public final ConstraintLayout schoolLayout;
    @NonNull
    public final TextView schoolText;
    @NonNull
    public final TextView schoolDistance;
    @NonNull
    public final ImageView schoolIcon;
    @NonNull
    public final ConstraintLayout trafficLayout;
    @NonNull
    public final TextView trafficText;
    @NonNull
    public final ConstraintLayout mapLayout;
    @NonNull
    public final RecyclerView mapList;
    @NonNull
    public final TextView mapTitle;
    @NonNull
    public final TextView mapAddress;
    @NonNull
    public final ConstraintLayout developerLayout;
    @NonNull
    public final TextView developerText;
    /**
     * Same HouseDetailMapBinding type that HouseDetailSecondInfoBinding uses for ownerBlock, so
     * both detail pages embed that layout.
     */
    @NonNull
    public final HouseDetailMapBinding developerBlock;
    @NonNull
    public final TextView developerName;
    @NonNull
    public final TextView developerPhone;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final ConstraintLayout commentLayout;
    /**
     * An IncludeHouseStoreBinding instance. The store's name, address, list and more link are
     * reached as storeInclude.storeName, storeInclude.storeList and so on.
     */
    @NonNull
    public final IncludeHouseStoreBinding storeInclude;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final TextView commentTitle;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View bottomSpacer;

    /**
     * Takes 39 view arguments after the three base arguments, in the same order as the field
     * declarations. Many share a type, such as the TextViews and ConstraintLayouts. Swapping two
     * of them would still compile but would point a field at the wrong view.
     */
    public HouseDetailCommunityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              View firstDivider, View secondDivider, View thirdDivider,
                                              LinearLayout infoContainer, TextView nameText, TextView addressText,
                                              TextView priceText, IncludeHouseBlockBinding statsBlock, TextView areaText,
                                              ImageView coverImage, ConstraintLayout headerLayout, TextView headerTitle,
                                              GridLayout tagGrid, IncludeHouseBlockBinding facilitiesBlock, TextView facilitiesTitle,
                                              ImageView facilitiesIcon, ConstraintLayout schoolLayout, TextView schoolText,
                                              TextView schoolDistance, ImageView schoolIcon, ConstraintLayout trafficLayout,
                                              TextView trafficText, ConstraintLayout mapLayout, RecyclerView mapList,
                                              TextView mapTitle, TextView mapAddress, ConstraintLayout developerLayout,
                                              TextView developerText, HouseDetailMapBinding developerBlock,
                                              TextView developerName, TextView developerPhone, RecyclerView photoList,
                                              ConstraintLayout commentLayout, IncludeHouseStoreBinding storeInclude,
                                              RecyclerView commentList, TextView commentCount, TextView commentTitle,
                                              View bottomDivider, View bottomSpacer) {
        // Base state is set first. The assignments after it only copy references into the final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.addressText = addressText;
        this.priceText = priceText;
        this.statsBlock = statsBlock;
        this.areaText = areaText;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.tagGrid = tagGrid;
        this.facilitiesBlock = facilitiesBlock;
        this.facilitiesTitle = facilitiesTitle;
        this.facilitiesIcon = facilitiesIcon;
        this.schoolLayout = schoolLayout;
        this.schoolText = schoolText;
        this.schoolDistance = schoolDistance;
        this.schoolIcon = schoolIcon;
        this.trafficLayout = trafficLayout;
        this.trafficText = trafficText;
        this.mapLayout = mapLayout;
        this.mapList = mapList;
        this.mapTitle = mapTitle;
        this.mapAddress = mapAddress;
        this.developerLayout = developerLayout;
        this.developerText = developerText;
        this.developerBlock = developerBlock;
        this.developerName = developerName;
        this.developerPhone = developerPhone;
        this.photoList = photoList;
        this.commentLayout = commentLayout;
        this.storeInclude = storeInclude;
        this.commentList = commentList;
        this.commentCount = commentCount;
        this.commentTitle = commentTitle;
        this.bottomDivider = bottomDivider;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Abstract, so the concrete subclass decides how a view model reaches the views. The
     * annotation allows null.
     */
    public abstract void setCommunityInfo(@Nullable CommunityDetailViewModel communityInfo);

    /**
     * Returns the field as it stands, so it is null before any assignment.
     */
    @Nullable
    public CommunityDetailViewModel getCommunityInfo() {
        return mCommunityInfo;
    }

    /**
     * Inflates with no parent through the (inflater, component) overload, which calls
     * inflateInternal with root null and attachToRoot false.
     */
    @NonNull
    public static HouseDetailCommunityInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged and adds the default component before
     * delegating to the four-argument form.
     */
    @NonNull
    public static HouseDetailCommunityInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HouseDetailCommunityInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (HouseDetailCommunityInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.house_detail_community_info, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static HouseDetailCommunityInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HouseDetailCommunityInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.house_detail_community_info, null, false,
                component);
    }

    /**
     * Wraps an already inflated community info view. The cast in the overload below succeeds only
     * when bind returns this binding type.
     */
    public static HouseDetailCommunityInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HouseDetailCommunityInfoBinding bindView(@NonNull View view,
                                                           @Nullable Object component) {
        // Passes house_detail_community_info as the layout id, so bind resolves the binding for
        // that layout.
        return (HouseDetailCommunityInfoBinding) ViewDataBinding.bind(component, view, R.layout.house_detail_community_info);
    }
}
