/*
 * Resolves the detail body's 55 binding slots: the root, two included layouts and 51 views found
 * by id, plus one field taken from the detail include. The layout holds no variables of its own.
 * Data reaches it through the parent, which sets the view model and handler on houseDetail, and
 * its binding hooks forward to the two includes. Section code writes the public view fields
 * directly; for example, DetailPageBinder fills the price summary and info grid.
 */
package app.house.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.shaoxing.zzhf.R;

import app.databinding.HouseFirstDetailBindingBase;

/**
 * Binding for R.layout.house_first_content: the first-hand detail body below the header. Its title,
 * property details and same-building button are the first commit's HouseFirstDetailBinding (include houseDetail).
 * Slot 0 is the root, found by its layout tag; the root's includes follow it; the other slots come from the view-id table.
 */
public class HouseFirstContentBinding extends ViewDataBinding {
    /**
     * Sized to the 55 slots given to mapBindings; only entry 0, the root, has includes.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(55);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Names, slots and layout ids are parallel arrays: house_first_detail pairs with slot 2
        // and the map layout with slot 1. Reordering one array without the others would make the
        // constructor cast the wrong binding.
        INCLUDES.setIncludes(0, new String[]{"house_first_detail", "house_first_map"}, new int[]{2, 1},
                new int[]{R.layout.house_first_detail, R.layout.house_first_map});
        // Slots 3 to 6 hold the three summary figures and the info grid filled by
        // DetailPageBinder.
        VIEW_ID_TO_INDEX.put(R.id.tvSalePrice, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvHouseType, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvArea, 5);
        VIEW_ID_TO_INDEX.put(R.id.glHouseInfo, 6);
        // Slots 7 and 8 hold the price-drop remind row and its text.
        VIEW_ID_TO_INDEX.put(R.id.depreciateRemind, 7);
        VIEW_ID_TO_INDEX.put(R.id.depreciateRemindText, 8);
        // Slots 9 to 16 hold two offer rows, discount and floor price, each a layout with name,
        // detail and receive views.
        VIEW_ID_TO_INDEX.put(R.id.discountLayout, 9);
        VIEW_ID_TO_INDEX.put(R.id.discountName, 10);
        VIEW_ID_TO_INDEX.put(R.id.discountDetail, 11);
        VIEW_ID_TO_INDEX.put(R.id.discountReceive, 12);
        VIEW_ID_TO_INDEX.put(R.id.floorPriceLayout, 13);
        VIEW_ID_TO_INDEX.put(R.id.floorPriceName, 14);
        VIEW_ID_TO_INDEX.put(R.id.floorPriceDetail, 15);
        VIEW_ID_TO_INDEX.put(R.id.floorPriceReceive, 16);
        // Slots 17 to 24 hold the flash-sale row: its image, name, detail, and four countdown
        // fields for days, hours, minutes and seconds.
        VIEW_ID_TO_INDEX.put(R.id.flashSaleLayout, 17);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleImage, 18);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleName, 19);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleDetail, 20);
        VIEW_ID_TO_INDEX.put(R.id.countdownDays, 21);
        VIEW_ID_TO_INDEX.put(R.id.countdownHours, 22);
        VIEW_ID_TO_INDEX.put(R.id.countdownMinutes, 23);
        VIEW_ID_TO_INDEX.put(R.id.countdownSeconds, 24);
        VIEW_ID_TO_INDEX.put(R.id.preferentialText, 25);
        // Slots 26 to 28 hold the new-house entry, its more link and the on-sale units list.
        VIEW_ID_TO_INDEX.put(R.id.newHouseEntry, 26);
        VIEW_ID_TO_INDEX.put(R.id.newHouseMore, 27);
        VIEW_ID_TO_INDEX.put(R.id.housingStockList, 28);
        // Slots 29 and 30 hold the ask button and the fill-order action.
        VIEW_ID_TO_INDEX.put(R.id.askButton, 29);
        VIEW_ID_TO_INDEX.put(R.id.fillOrder, 30);
        // Slots 31 to 40 hold the recommended-agent list, the description container, and the
        // maintaining-agent row with avatar, name, department, filings, chat and call.
        VIEW_ID_TO_INDEX.put(R.id.recommendAgentLayout, 31);
        VIEW_ID_TO_INDEX.put(R.id.recommendAgentList, 32);
        VIEW_ID_TO_INDEX.put(R.id.describeLayout, 33);
        VIEW_ID_TO_INDEX.put(R.id.maintainAgentLayout, 34);
        VIEW_ID_TO_INDEX.put(R.id.maintainAgentAvatar, 35);
        VIEW_ID_TO_INDEX.put(R.id.maintainAgentName, 36);
        VIEW_ID_TO_INDEX.put(R.id.maintainAgentDept, 37);
        VIEW_ID_TO_INDEX.put(R.id.maintainAgentFilings, 38);
        VIEW_ID_TO_INDEX.put(R.id.maintainAgentChat, 39);
        VIEW_ID_TO_INDEX.put(R.id.maintainAgentCall, 40);
        // Slots 41 to 51 hold the description body, four titled sections with their texts, and the
        // mask and expand control over the description.
        VIEW_ID_TO_INDEX.put(R.id.describeContent, 41);
        VIEW_ID_TO_INDEX.put(R.id.sellingPointsLayout, 42);
        VIEW_ID_TO_INDEX.put(R.id.sellingPointsText, 43);
        VIEW_ID_TO_INDEX.put(R.id.ownerMentalityLayout, 44);
        VIEW_ID_TO_INDEX.put(R.id.ownerMentalityText, 45);
        VIEW_ID_TO_INDEX.put(R.id.communitySupportingLayout, 46);
        VIEW_ID_TO_INDEX.put(R.id.communitySupportingText, 47);
        VIEW_ID_TO_INDEX.put(R.id.serviceIntroductionLayout, 48);
        VIEW_ID_TO_INDEX.put(R.id.serviceIntroductionText, 49);
        VIEW_ID_TO_INDEX.put(R.id.describeMask, 50);
        VIEW_ID_TO_INDEX.put(R.id.describeExpand, 51);
        // Slot 52 is the house list, and slot 54 is the first-house point text.
        VIEW_ID_TO_INDEX.put(R.id.houseList, 52);
        VIEW_ID_TO_INDEX.put(R.id.firstHousePoint, 54);
    }

    @NonNull
    public final TextView askButton;

    /**
     * The same-building button of the first-commit body (houseDetail.sameBuildingButton).
     */
    @NonNull
    public final TextView communityHouseMore;

    @NonNull
    public final LinearLayout communitySupportingLayout;

    @NonNull
    public final TextView communitySupportingText;

    @NonNull
    public final TextView countdownDays;

    @NonNull
    public final TextView countdownHours;

    @NonNull
    public final TextView countdownMinutes;

    @NonNull
    public final TextView countdownSeconds;

    @NonNull
    public final LinearLayout depreciateRemind;

    @NonNull
    public final TextView depreciateRemindText;

    @NonNull
    public final LinearLayout describeContent;

    @NonNull
    public final TextView describeExpand;

    @NonNull
    public final LinearLayout describeLayout;

    @NonNull
    public final View describeMask;

    @NonNull
    public final TextView discountDetail;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountName;

    @NonNull
    public final TextView discountReceive;

    @NonNull
    public final TextView fillOrder;

    @NonNull
    public final TextView firstHousePoint;

    @NonNull
    public final TextView flashSaleDetail;

    @NonNull
    public final ImageView flashSaleImage;

    @NonNull
    public final LinearLayout flashSaleLayout;

    @NonNull
    public final TextView flashSaleName;

    @NonNull
    public final TextView floorPriceDetail;

    @NonNull
    public final LinearLayout floorPriceLayout;

    @NonNull
    public final TextView floorPriceName;

    @NonNull
    public final TextView floorPriceReceive;

    @NonNull
    public final GridLayout glHouseInfo;

    @NonNull
    public final RecyclerView houseList;

    /**
     * Typed as the base binding class, through which the parent calls setViewModel and setHandler.
     */
    @NonNull
    public final HouseFirstDetailBindingBase houseDetail;

    @NonNull
    public final RecyclerView housingStockList;

    @NonNull
    public final ImageView maintainAgentAvatar;

    @NonNull
    public final ImageView maintainAgentCall;

    @NonNull
    public final ImageView maintainAgentChat;

    @NonNull
    public final TextView maintainAgentDept;

    @NonNull
    public final ImageView maintainAgentFilings;

    @NonNull
    public final LinearLayout maintainAgentLayout;

    @NonNull
    public final TextView maintainAgentName;

    /**
     * The map include, which is linked, invalidated and bound together with houseDetail.
     */
    @NonNull
    public final HouseFirstMapBinding mapLayout;

    @NonNull
    public final TextView newHouseEntry;

    @NonNull
    public final TextView newHouseMore;

    @NonNull
    public final LinearLayout ownerMentalityLayout;

    @NonNull
    public final TextView ownerMentalityText;

    @NonNull
    public final TextView preferentialText;

    @NonNull
    public final LinearLayout recommendAgentLayout;

    @NonNull
    public final RecyclerView recommendAgentList;

    @NonNull
    public final LinearLayout sellingPointsLayout;

    @NonNull
    public final TextView sellingPointsText;

    @NonNull
    public final LinearLayout serviceIntroductionLayout;

    @NonNull
    public final TextView serviceIntroductionText;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvHouseType;

    @NonNull
    public final TextView tvSalePrice;

    public HouseFirstContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every slot once; the private constructor only casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private HouseFirstContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The include bindings sit at slots 1 and 2, as the include table assigned them.
        this.mapLayout = (HouseFirstMapBinding) bindings[1];
        this.houseDetail = (HouseFirstDetailBindingBase) bindings[2];
        this.tvSalePrice = (TextView) bindings[3];
        this.tvHouseType = (TextView) bindings[4];
        this.tvArea = (TextView) bindings[5];
        this.glHouseInfo = (GridLayout) bindings[6];
        this.depreciateRemind = (LinearLayout) bindings[7];
        this.depreciateRemindText = (TextView) bindings[8];
        this.discountLayout = (LinearLayout) bindings[9];
        this.discountName = (TextView) bindings[10];
        this.discountDetail = (TextView) bindings[11];
        this.discountReceive = (TextView) bindings[12];
        this.floorPriceLayout = (LinearLayout) bindings[13];
        this.floorPriceName = (TextView) bindings[14];
        this.floorPriceDetail = (TextView) bindings[15];
        this.floorPriceReceive = (TextView) bindings[16];
        this.flashSaleLayout = (LinearLayout) bindings[17];
        this.flashSaleImage = (ImageView) bindings[18];
        this.flashSaleName = (TextView) bindings[19];
        this.flashSaleDetail = (TextView) bindings[20];
        this.countdownDays = (TextView) bindings[21];
        this.countdownHours = (TextView) bindings[22];
        this.countdownMinutes = (TextView) bindings[23];
        this.countdownSeconds = (TextView) bindings[24];
        this.preferentialText = (TextView) bindings[25];
        this.newHouseEntry = (TextView) bindings[26];
        this.newHouseMore = (TextView) bindings[27];
        this.housingStockList = (RecyclerView) bindings[28];
        this.askButton = (TextView) bindings[29];
        this.fillOrder = (TextView) bindings[30];
        this.recommendAgentLayout = (LinearLayout) bindings[31];
        this.recommendAgentList = (RecyclerView) bindings[32];
        this.describeLayout = (LinearLayout) bindings[33];
        this.maintainAgentLayout = (LinearLayout) bindings[34];
        this.maintainAgentAvatar = (ImageView) bindings[35];
        this.maintainAgentName = (TextView) bindings[36];
        this.maintainAgentDept = (TextView) bindings[37];
        this.maintainAgentFilings = (ImageView) bindings[38];
        this.maintainAgentChat = (ImageView) bindings[39];
        this.maintainAgentCall = (ImageView) bindings[40];
        this.describeContent = (LinearLayout) bindings[41];
        this.sellingPointsLayout = (LinearLayout) bindings[42];
        this.sellingPointsText = (TextView) bindings[43];
        this.ownerMentalityLayout = (LinearLayout) bindings[44];
        this.ownerMentalityText = (TextView) bindings[45];
        this.communitySupportingLayout = (LinearLayout) bindings[46];
        this.communitySupportingText = (TextView) bindings[47];
        this.serviceIntroductionLayout = (LinearLayout) bindings[48];
        this.serviceIntroductionText = (TextView) bindings[49];
        this.describeMask = (View) bindings[50];
        this.describeExpand = (TextView) bindings[51];
        this.houseList = (RecyclerView) bindings[52];
        // Not taken from the slot array: it reads the view from the detail include assigned above,
        // so it must stay after that assignment and refers to the same view object.
        this.communityHouseMore = this.houseDetail.sameBuildingButton;
        this.firstHousePoint = (TextView) bindings[54];
        ((View) bindings[0]).setTag(null);
        // Linking both includes lets invalidation, lifecycle and pending checks pass through this
        // binding to them.
        setContainedBinding(this.houseDetail);
        setContainedBinding(this.mapLayout);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here, so every id returns false and the parent sets data on
        // houseDetail instead.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // With no state of its own, this binding's pending work is exactly what the two includes
        // have.
        return houseDetail.hasPendingBindings() || mapLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Invalidates the includes first, then requests a pass so their new dirty state gets
        // executed.
        houseDetail.invalidateAll();
        mapLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData expressions inside the includes observe the same owner as this
        // layout.
        super.setLifecycleOwner(lifecycleOwner);
        houseDetail.setLifecycleOwner(lifecycleOwner);
        mapLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the includes have bindings, so a pass here consists of just their passes.
        executeBindingsOn(houseDetail);
        executeBindingsOn(mapLayout);
    }
}
