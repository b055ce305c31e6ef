/*
 * Binds the second-hand house detail layout. It has final fields for its rows, lists and six
 * included block bindings, plus two nullable variables: an ActionHandler presenter and a
 * HouseSaleViewModel. Each variable has an abstract setter left to the concrete subclass and a
 * getter that only reads the matching public field. Factories inflate
 * R.layout.house_detail_second_info or bind an existing view through ViewDataBinding, with the
 * default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.house.detail.viewmodel.HouseSaleViewModel;

import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity;
import com.shaoxing.zzhf.R;

public abstract class HouseDetailSecondInfoBinding extends ViewDataBinding {

    /**
     * Handler variable typed by a class nested in HouseSecondDetailActivity. It is null until
     * assigned.
     */
    @Bindable
    public HouseSecondDetailActivity.ActionHandler mPresenter;
    /**
     * Data variable, separate from mPresenter. Each getter reads only its own field.
     */
    @Bindable
    public HouseSaleViewModel mHouseInfo;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Included block bindings start here. Each exposes its own views rather than adding fields to
     * this class.
     */
    @NonNull
    public final IncludeHouseSummaryBinding summaryBlock;
    @NonNull
    public final IncludeHouseSecondTopBinding detailBlock;
    @NonNull
    public final IncludeHouseAreaBinding areaBlock;
    @NonNull
    public final LinearLayout tagContainer;
    /**
     * Same HouseDetailMapBinding type that HouseDetailCommunityInfoBinding uses for
     * developerBlock.
     */
    @NonNull
    public final HouseDetailMapBinding ownerBlock;
    @NonNull
    public final IncludeHouseContactBinding contactBlock;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final IncludeHouseFloorBinding floorBlock;
    /**
     * Floor, orientation, decoration, year and property each get their own RelativeLayout row
     * field. They are distinct views even though they share a type.
     */
    @NonNull
    public final RelativeLayout floorRow;
    @NonNull
    public final RelativeLayout orientationRow;
    @NonNull
    public final RelativeLayout decorationRow;
    @NonNull
    public final RelativeLayout yearRow;
    @NonNull
    public final RelativeLayout propertyRow;
    @NonNull
    public final RecyclerView extraList;
    @NonNull
    public final TextView extraText;

    /**
     * Takes 18 view arguments in the same order as the fields. The five RelativeLayout rows are
     * adjacent and share a type, so reordering them would compile but attach the wrong row to a
     * field.
     */
    public HouseDetailSecondInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           View divider, ConstraintLayout contentLayout,
                                           IncludeHouseSummaryBinding summaryBlock, IncludeHouseSecondTopBinding detailBlock,
                                           IncludeHouseAreaBinding areaBlock, LinearLayout tagContainer,
                                           HouseDetailMapBinding ownerBlock, IncludeHouseContactBinding contactBlock,
                                           TextView titleText, RecyclerView photoList, IncludeHouseFloorBinding floorBlock,
                                           RelativeLayout floorRow, RelativeLayout orientationRow, RelativeLayout decorationRow,
                                           RelativeLayout yearRow, RelativeLayout propertyRow, RecyclerView extraList,
                                           TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.summaryBlock = summaryBlock;
        this.detailBlock = detailBlock;
        this.areaBlock = areaBlock;
        this.tagContainer = tagContainer;
        this.ownerBlock = ownerBlock;
        this.contactBlock = contactBlock;
        this.titleText = titleText;
        this.photoList = photoList;
        this.floorBlock = floorBlock;
        this.floorRow = floorRow;
        this.orientationRow = orientationRow;
        this.decorationRow = decorationRow;
        this.yearRow = yearRow;
        this.propertyRow = propertyRow;
        this.extraList = extraList;
        this.extraText = extraText;
    }

    /**
     * The annotation allows null. How the handler is wired to the views is left to the concrete
     * subclass.
     */
    public abstract void setPresenter(@Nullable HouseSecondDetailActivity.ActionHandler presenter);

    @Nullable
    public HouseSecondDetailActivity.ActionHandler getPresenter() {
        return mPresenter;
    }

    /**
     * Follows the same pattern as setPresenter, but for the house view model.
     */
    public abstract void setHouseInfo(@Nullable HouseSaleViewModel houseSaleViewModel);

    @Nullable
    public HouseSaleViewModel getHouseInfo() {
        return mHouseInfo;
    }

    /**
     * Delegates to the (inflater, component) form, which inflates with root null and attachToRoot
     * false.
     */
    @NonNull
    public static HouseDetailSecondInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Keeps the caller's root and attachToRoot and adds the default component.
     */
    @NonNull
    public static HouseDetailSecondInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HouseDetailSecondInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (HouseDetailSecondInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.house_detail_second_info, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static HouseDetailSecondInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HouseDetailSecondInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.house_detail_second_info, null, false,
                component);
    }

    /**
     * Attaches to an existing house_detail_second_info view using the default component.
     */
    public static HouseDetailSecondInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HouseDetailSecondInfoBinding bindView(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast succeeds only when ViewDataBinding.bind returns this binding type for the view.
        return (HouseDetailSecondInfoBinding) ViewDataBinding.bind(component, view, R.layout.house_detail_second_info);
    }
}
