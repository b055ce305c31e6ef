/*
 * Groups the community content views and their three included sections. It has no variables of its
 * own and only forwards binding work to the included info section. Lifecycle owner, pending
 * checks, invalidation and execution all go to info. The parent binding writes the name text and
 * supplies info's view model directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

/**
 * Binding for house_detail_community_content: name, sale/rent/deal counts (each opening its
 * list), the community info body (address, price, comments), the house and agent statistics,
 * stores, agents and map. Slot 0 is the root, 1 and 2 the included store and map sections, 14 the
 * info body; the others come from the view-id table.
 */
public class HouseDetailCommunityContentBinding extends ViewDataBinding {
    /**
     * Fifteen slots: the root, two includes at 1 and 2, eleven id-mapped views at 3 to 13, and the
     * info include at 14.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(15);
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // All three layouts are included directly under the root (slot 0). The slot array follows
        // include order, so info takes 14 while store and map take 1 and 2.
        INCLUDES.setIncludes(0, new String[]{"house_detail_community_info", "include_house_store", "new_house_map"},
                new int[]{14, 1, 2}, new int[]{R.layout.house_detail_community_info, R.layout.include_house_store, R.layout.new_house_map});
        VIEW_ID_TO_INDEX.put(R.id.communityName, 3);
        VIEW_ID_TO_INDEX.put(R.id.saleMore, 4);
        VIEW_ID_TO_INDEX.put(R.id.saleCount, 5);
        VIEW_ID_TO_INDEX.put(R.id.rentMore, 6);
        VIEW_ID_TO_INDEX.put(R.id.rentCount, 7);
        VIEW_ID_TO_INDEX.put(R.id.dealMore, 8);
        VIEW_ID_TO_INDEX.put(R.id.dealCount, 9);
        VIEW_ID_TO_INDEX.put(R.id.houseStatList, 10);
        VIEW_ID_TO_INDEX.put(R.id.agentStatList, 11);
        VIEW_ID_TO_INDEX.put(R.id.agentSection, 12);
        VIEW_ID_TO_INDEX.put(R.id.agentList, 13);
    }

    @NonNull
    public final HouseDetailCommunityInfoBinding info;

    @NonNull
    public final IncludeHouseStoreBinding storeSection;

    @NonNull
    public final NewHouseMapBinding mapSection;

    @NonNull
    public final TextView communityName;

    @NonNull
    public final LinearLayout saleMore;

    @NonNull
    public final TextView saleCount;

    @NonNull
    public final LinearLayout rentMore;

    @NonNull
    public final TextView rentCount;

    @NonNull
    public final LinearLayout dealMore;

    @NonNull
    public final TextView dealCount;

    @NonNull
    public final RecyclerView houseStatList;

    @NonNull
    public final RecyclerView agentStatList;

    @NonNull
    public final LinearLayout agentSection;

    @NonNull
    public final RecyclerView agentList;

    public HouseDetailCommunityContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private HouseDetailCommunityContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.info = (HouseDetailCommunityInfoBinding) bindings[14];
        this.storeSection = (IncludeHouseStoreBinding) bindings[1];
        this.mapSection = (NewHouseMapBinding) bindings[2];
        this.communityName = (TextView) bindings[3];
        this.saleMore = (LinearLayout) bindings[4];
        this.saleCount = (TextView) bindings[5];
        this.rentMore = (LinearLayout) bindings[6];
        this.rentCount = (TextView) bindings[7];
        this.dealMore = (LinearLayout) bindings[8];
        this.dealCount = (TextView) bindings[9];
        this.houseStatList = (RecyclerView) bindings[10];
        this.agentStatList = (RecyclerView) bindings[11];
        this.agentSection = (LinearLayout) bindings[12];
        this.agentList = (RecyclerView) bindings[13];
        ((View) bindings[0]).setTag(null);
        // Marking each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.info);
        setContainedBinding(this.storeSection);
        setContainedBinding(this.mapSection);
        // No invalidateAll here, because the info binding invalidates itself in its own
        // constructor.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Completes the owner chain from parent to content to info.
        info.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding has no dirty bits, so its pending state is exactly info's.
        return info.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Info's invalidateAll sets its full bit and requests a rebind, which is routed through
        // this binding as its container.
        info.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs info's pending bindings, if there are any. For example, after the parent passes a
        // new view model, info's 0x4 bit makes its address, price and comment blocks run.
        executeBindingsOn(info);
    }
}
