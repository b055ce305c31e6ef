/*
 * Holds typed references to the 33 views of the scrolling detail content and the binding of its
 * included map layout, all gathered by one mapBindings walk of 36 slots. It declares no variables
 * and evaluates no expressions of its own; the parent detail binding writes the title into
 * houseTitle. Its only binding work is delegation: pending checks, invalidation and execution are
 * each passed to the included map binding, so the map is rebound whenever this content is.
 */
package app.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.new_house_content: the scrolling content of the new-house detail. Slot 0
 * is the root and slot 1 the map section's frame (binding tags); slot 35 is the included
 * new_house_map; the rest come from the view-id table.
 */
public class NewHouseContentBinding extends ViewDataBinding {
    /**
     * 36 slots: 0 and 1 are found by tag, 2 to 34 by id, and 35 is the include. The entry says the
     * include tag sits under slot 1 and its binding goes into slot 35.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(36);
    /**
     * Slot numbers here must agree with the casts in the private constructor; a view of another
     * type at a slot would throw ClassCastException during construction.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"new_house_map"}, new int[]{35},
                new int[]{R.layout.new_house_map});
        VIEW_ID_TO_INDEX.put(R.id.houseTitle, 2);
        VIEW_ID_TO_INDEX.put(R.id.tagLayout, 3);
        VIEW_ID_TO_INDEX.put(R.id.glTopInformation, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvSoaringAddress, 5);
        VIEW_ID_TO_INDEX.put(R.id.discountLayout, 6);
        VIEW_ID_TO_INDEX.put(R.id.discountName, 7);
        VIEW_ID_TO_INDEX.put(R.id.discountDetail, 8);
        VIEW_ID_TO_INDEX.put(R.id.discountClaim, 9);
        VIEW_ID_TO_INDEX.put(R.id.floorPriceLayout, 10);
        VIEW_ID_TO_INDEX.put(R.id.floorPriceName, 11);
        VIEW_ID_TO_INDEX.put(R.id.floorPriceDetail, 12);
        VIEW_ID_TO_INDEX.put(R.id.floorPriceClaim, 13);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleLayout, 14);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleImage, 15);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleName, 16);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleDetail, 17);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleDays, 18);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleHours, 19);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleMinutes, 20);
        VIEW_ID_TO_INDEX.put(R.id.flashSaleSeconds, 21);
        VIEW_ID_TO_INDEX.put(R.id.preferential, 22);
        VIEW_ID_TO_INDEX.put(R.id.houseDetailEntry, 23);
        VIEW_ID_TO_INDEX.put(R.id.glPropertyDetails, 24);
        VIEW_ID_TO_INDEX.put(R.id.tvPropertyDetailsImageCount, 25);
        VIEW_ID_TO_INDEX.put(R.id.houseTypeMore, 26);
        VIEW_ID_TO_INDEX.put(R.id.houseTypeTabList, 27);
        VIEW_ID_TO_INDEX.put(R.id.houseTypeList, 28);
        VIEW_ID_TO_INDEX.put(R.id.houseTypeEmpty, 29);
        VIEW_ID_TO_INDEX.put(R.id.agentSectionTitle, 30);
        VIEW_ID_TO_INDEX.put(R.id.agentSectionDivider, 31);
        VIEW_ID_TO_INDEX.put(R.id.agentList, 32);
        VIEW_ID_TO_INDEX.put(R.id.firstHousePoint, 33);
        VIEW_ID_TO_INDEX.put(R.id.recommendHouseList, 34);
    }

    @NonNull
    public final RecyclerView agentList;

    /**
     * Declared as a plain View, so whatever view type carries this id casts without error.
     */
    @NonNull
    public final View agentSectionDivider;

    @NonNull
    public final TextView agentSectionTitle;

    @NonNull
    public final TextView discountClaim;

    @NonNull
    public final TextView discountDetail;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final TextView discountName;

    @NonNull
    public final TextView firstHousePoint;

    @NonNull
    public final TextView flashSaleDays;

    @NonNull
    public final TextView flashSaleDetail;

    @NonNull
    public final TextView flashSaleHours;

    @NonNull
    public final ImageView flashSaleImage;

    @NonNull
    public final LinearLayout flashSaleLayout;

    @NonNull
    public final TextView flashSaleMinutes;

    @NonNull
    public final TextView flashSaleName;

    @NonNull
    public final TextView flashSaleSeconds;

    @NonNull
    public final TextView floorPriceClaim;

    @NonNull
    public final TextView floorPriceDetail;

    @NonNull
    public final LinearLayout floorPriceLayout;

    @NonNull
    public final TextView floorPriceName;

    @NonNull
    public final GridLayout glPropertyDetails;

    @NonNull
    public final GridLayout glTopInformation;

    @NonNull
    public final TextView houseDetailEntry;

    /**
     * The one view here that the parent binding writes into, setting the view model's title.
     */
    @NonNull
    public final TextView houseTitle;

    @NonNull
    public final TextView houseTypeEmpty;

    @NonNull
    public final RecyclerView houseTypeList;

    @NonNull
    public final TextView houseTypeMore;

    @NonNull
    public final RecyclerView houseTypeTabList;

    @NonNull
    public final NewHouseMapBinding map;

    @NonNull
    public final TextView preferential;

    @NonNull
    public final RecyclerView recommendHouseList;

    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final TextView tvPropertyDetailsImageCount;

    @NonNull
    public final TextView tvSoaringAddress;

    public NewHouseContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The walk fills all 36 slots, including the map binding in slot 35, before the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private NewHouseContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered at this level.
        super(bindingComponent, root, 0);
        this.houseTitle = (TextView) bindings[2];
        this.tagLayout = (FlexboxLayout) bindings[3];
        this.glTopInformation = (GridLayout) bindings[4];
        this.tvSoaringAddress = (TextView) bindings[5];
        this.discountLayout = (LinearLayout) bindings[6];
        this.discountName = (TextView) bindings[7];
        this.discountDetail = (TextView) bindings[8];
        this.discountClaim = (TextView) bindings[9];
        this.floorPriceLayout = (LinearLayout) bindings[10];
        this.floorPriceName = (TextView) bindings[11];
        this.floorPriceDetail = (TextView) bindings[12];
        this.floorPriceClaim = (TextView) bindings[13];
        this.flashSaleLayout = (LinearLayout) bindings[14];
        this.flashSaleImage = (ImageView) bindings[15];
        this.flashSaleName = (TextView) bindings[16];
        this.flashSaleDetail = (TextView) bindings[17];
        this.flashSaleDays = (TextView) bindings[18];
        this.flashSaleHours = (TextView) bindings[19];
        this.flashSaleMinutes = (TextView) bindings[20];
        this.flashSaleSeconds = (TextView) bindings[21];
        this.preferential = (TextView) bindings[22];
        this.houseDetailEntry = (TextView) bindings[23];
        this.glPropertyDetails = (GridLayout) bindings[24];
        this.tvPropertyDetailsImageCount = (TextView) bindings[25];
        this.houseTypeMore = (TextView) bindings[26];
        this.houseTypeTabList = (RecyclerView) bindings[27];
        this.houseTypeList = (RecyclerView) bindings[28];
        this.houseTypeEmpty = (TextView) bindings[29];
        this.agentSectionTitle = (TextView) bindings[30];
        this.agentSectionDivider = (View) bindings[31];
        this.agentList = (RecyclerView) bindings[32];
        this.firstHousePoint = (TextView) bindings[33];
        this.recommendHouseList = (RecyclerView) bindings[34];
        // Slot 35 holds the binding created for the included map layout, not a view.
        this.map = (NewHouseMapBinding) bindings[35];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Makes this binding the map's container, so a rebind the map requests is scheduled
        // through this binding.
        setContainedBinding(this.map);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id a caller passes is rejected with false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // With no expressions of its own, the only pending work can be the map's.
        return map.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Nothing of its own to mark dirty; forwarding lets a full invalidation from the parent
        // reach the map two levels down.
        map.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered at this level, so there is no change to react to, and false
        // requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the map's pending bindings. Together with the parent's executeBindingsOn(content),
        // a pass started at the top reaches the map.
        executeBindingsOn(map);
    }
}
