/*
 * Connects the "mine" screen layout to a MineFragment by gathering 47 view slots from the inflated
 * root and routing clicks on twelve of those views to the fragment's handler methods. The
 * constructor resolves the views through the static id table, clears their binding tags, and calls
 * invalidateAll, which marks the binding dirty and schedules a pass. setVariable and setViewModel
 * store the fragment and set a dirty bit. executeBindings takes and clears the bits under the
 * object lock and, if any bit is set, reuses or creates one small forwarding listener per handler
 * and attaches it to its view. With a null fragment, every one of those views gets a null
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.mine.home.MineFragment;

import com.galveren.basic_lib.views.shadowlayout.QJConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import com.shaoxing.zzhf.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    /**
     * No layouts are included, so every slot is resolved from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view resource ids to slot indexes in the bindings array. The table covers slots 13 to
     * 46. Slots 0 to 12 are the thirteen views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final LinearLayout entrustSaleLayout;

    /**
     * Held in slot 12 of the bindings array. Clicks on it go through AgentContractClickListener.
     */
    @NonNull
    private final LinearLayout contractLayout;
    /**
     * Held in slot 1. Clicks on it go to flutterClick on the fragment.
     */
    @NonNull
    private final ImageView mineIcon;
    /**
     * Each listener field starts null, is created on the first pass that has a non-null fragment,
     * and is then reused on later passes. Only its stored fragment is replaced.
     */
    private MineLoginClickListener mineLoginListener;
    private HouseCardClickListener houseCardClickListener;
    private FlutterClickListener flutterClickListener;
    private ExclusiveBrokerClickListener exclusiveBrokerClickListener;
    private EntrustSaleClickListener entrustSaleClickListener;
    private IntegralClickListener integralClickListener;
    private ContactClickListener contactClickListener;
    private EntrustRentClickListener entrustRentClickListener;
    private CouponClickListener couponClickListener;
    private LookClickListener lookClickListener;
    private SettingClickListener settingClickListener;
    private AgentContractClickListener agentContractClickListener;

    // runtime flag
    private long dirtyFlags = -1;

    static {
        // Built once when the class loads and shared by every instance; it is read-only after
        // that.
        viewsWithIds = new SparseIntArray();

        // For example, the view with id tv_main_mine lands in bindings[13], which the private
        // constructor passes to the superclass as a TextView.
        viewsWithIds.put(R.id.tv_main_mine, 13);
        viewsWithIds.put(com.galveren.tim.R.id.scrollView, 14);
        viewsWithIds.put(R.id.iv_mine_agent, 15);
        viewsWithIds.put(R.id.tv_mine_logon_account, 16);
        viewsWithIds.put(R.id.im_arrows_right, 17);
        viewsWithIds.put(R.id.tv_mine_logon_note, 18);
        viewsWithIds.put(R.id.tv_look, 19);
        viewsWithIds.put(R.id.tv_mine_look, 20);
        viewsWithIds.put(R.id.tv_track_num, 21);
        viewsWithIds.put(R.id.tv_contact, 22);
        viewsWithIds.put(R.id.tvCoupon, 23);
        viewsWithIds.put(R.id.qj_mine_tool, 24);
        viewsWithIds.put(R.id.rv_mine_tool, 25);
        viewsWithIds.put(R.id.tvContract, 26);
        viewsWithIds.put(com.galveren.tim.R.id.iv, 27);
        viewsWithIds.put(R.id.tv, 28);
        viewsWithIds.put(R.id.qj_assets, 29);
        viewsWithIds.put(R.id.mineTab, 30);
        viewsWithIds.put(R.id.v, 31);
        viewsWithIds.put(R.id.tvMineDes, 32);
        viewsWithIds.put(R.id.tvCardHint, 33);
        viewsWithIds.put(R.id.tvGoCard, 34);
        viewsWithIds.put(R.id.imMine, 35);
        viewsWithIds.put(R.id.iv_main_mine_property, 36);
        viewsWithIds.put(R.id.ll_go_entrust, 37);
        viewsWithIds.put(R.id.imMinePro, 38);
        viewsWithIds.put(R.id.vp_assets, 39);
        viewsWithIds.put(R.id.llMyDemand, 40);
        viewsWithIds.put(R.id.tv_main_mine_asset_remark, 41);
        viewsWithIds.put(R.id.tv_main_mine_asset_phone, 42);
        viewsWithIds.put(R.id.qj_entrust, 43);
        viewsWithIds.put(R.id.qcl, 44);
        viewsWithIds.put(R.id.tv_tool_top, 45);
        viewsWithIds.put(R.id.rv_mine_other_tool, 46);
    }

    /**
     * mapBindings walks the view tree under root into a 47-element array (slots 0 to 46) using the
     * id table. The private constructor then casts each slot into its typed reference.
     */
    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includes, viewsWithIds));
    }

    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields tracked, which matches the empty onFieldChange
        // switch. The cast order must match the superclass constructor's parameter order; a slot
        // holding a different view type fails with ClassCastException during construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[17]
                , (ImageView) bindings[35]
                , (ImageView) bindings[38]
                , (ImageView) bindings[27]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[36]
                , (ImageView) bindings[15]
        , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[6]
                , (TabLayout) bindings[30]
                , (QJConstraintLayout) bindings[44]
                , (QJConstraintLayout) bindings[9]
                , (QJConstraintLayout) bindings[29]
                , (QJConstraintLayout) bindings[43]
                , (QJConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[46]
                , (RecyclerView) bindings[25]
                , (ScrollView) bindings[14]
                , (TextView) bindings[28]
                , (TextView) bindings[33]
                , (TextView) bindings[22]
                , (TextView) bindings[26]
                , (TextView) bindings[23]
                , (TextView) bindings[34]
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
                , (Button) bindings[42]
                , (TextView) bindings[41]
                , (TextView) bindings[32]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[45]
                , (TextView) bindings[21]
                , (View) bindings[31]
                , (ViewPager2) bindings[39]
        );
        // These views were located by their binding tags. Once the references are held, the tags
        // are set to null.
        this.constraintLayoutA.setTag(null);
        this.constraintLayoutB.setTag(null);
        this.linearLayoutA.setTag(null);
        this.linearLayoutB.setTag(null);
        this.linearLayoutC.setTag(null);
        this.linearLayoutE.setTag(null);
        this.linearLayoutG.setTag(null);
        this.mineIcon = (ImageView) bindings[1];
        this.mineIcon.setTag(null);
        this.entrustSaleLayout = (LinearLayout) bindings[11];
        this.entrustSaleLayout.setTag(null);
        this.contractLayout = (LinearLayout) bindings[12];
        this.contractLayout.setTag(null);
        this.qjConstraintLayoutB.setTag(null);
        this.constraintLayoutD.setTag(null);
        this.textViewG.setTag(null);
        // Stores this binding on the root view, so that looking up the binding from that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first pass even if setViewModel is never called. In that case every
        // listener is set to null.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which drops the initial -1 and any pending 0x1.
     * executeBindings treats both bits alike, so the pass still runs.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards dirtyFlags in setViewModel, hasPendingBindings and executeBindings.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. It becomes false only after executeBindings has
     * taken the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 12 is accepted. For example, setVariable(12, fragment) goes through
     * setViewModel and returns true, while any other id changes nothing and returns false. A
     * non-MineFragment object under id 12 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((MineFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock, and then bit 0x1 is set. notifyPropertyChanged(12)
     * informs property callbacks, and requestRebind schedules executeBindings. A null fragment is
     * allowed; on the next pass it clears all twelve listeners.
     */
    @Override
    public void setViewModel(@Nullable MineFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every change report is declined.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setViewModel call made during this
        // pass sets a fresh bit and causes another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all twelve listeners built in this pass refer to the same fragment even if
        // the field changes meanwhile.
        MineFragment viewModel = this.viewModel;
        MineLoginClickListener viewModelProfileClickAndroidViewViewOnClickListener = null;
        HouseCardClickListener viewModelHouseCardClickAndroidViewViewOnClickListener = null;
        FlutterClickListener viewModelFlutterClickAndroidViewViewOnClickListener = null;
        ExclusiveBrokerClickListener viewModelExclusiveBrokerAndroidViewViewOnClickListener = null;
        EntrustSaleClickListener viewModelEntrustSaleAndroidViewViewOnClickListener = null;
        IntegralClickListener viewModelIntegralClickAndroidViewViewOnClickListener = null;
        ContactClickListener viewModelContactClickAndroidViewViewOnClickListener = null;
        EntrustRentClickListener viewModelEntrustRentAndroidViewViewOnClickListener = null;
        CouponClickListener viewModelCouponClickAndroidViewViewOnClickListener = null;
        LookClickListener viewModelLookClickAndroidViewViewOnClickListener = null;
        SettingClickListener viewModelSettingAndroidViewViewOnClickListener = null;
        AgentContractClickListener viewModelAgentContractAndroidViewViewOnClickListener = null;

        // Bit 0x1 comes from setViewModel and bit 0x2 from invalidateAll. Either one rebuilds the
        // listeners; with flags at 0, the method does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null fragment, all twelve locals stay null, so the block below sets a null
            // listener on every view.
            if (viewModel != null) {
                // read viewModel::profileClick
                if (mineLoginListener == null) {
                    mineLoginListener = new MineLoginClickListener();
                }
                // Because viewModel is non-null here, setViewModel returns the listener itself.
                // The next eleven steps follow the same create-once-then-rebind pattern.
                viewModelProfileClickAndroidViewViewOnClickListener = mineLoginListener.setViewModel(viewModel);
                // read viewModel::houseCardClick
                if (houseCardClickListener == null) {
                    houseCardClickListener = new HouseCardClickListener();
                }
                viewModelHouseCardClickAndroidViewViewOnClickListener = houseCardClickListener.setViewModel(viewModel);
                // read viewModel::flutterClick
                if (flutterClickListener == null) {
                    flutterClickListener = new FlutterClickListener();
                }
                viewModelFlutterClickAndroidViewViewOnClickListener = flutterClickListener.setViewModel(viewModel);
                // read viewModel::exclusiveBroker
                if (exclusiveBrokerClickListener == null) {
                    exclusiveBrokerClickListener = new ExclusiveBrokerClickListener();
                }
                viewModelExclusiveBrokerAndroidViewViewOnClickListener = exclusiveBrokerClickListener.setViewModel(viewModel);
                // read viewModel::entrustSale
                if (entrustSaleClickListener == null) {
                    entrustSaleClickListener = new EntrustSaleClickListener();
                }
                viewModelEntrustSaleAndroidViewViewOnClickListener = entrustSaleClickListener.setViewModel(viewModel);
                // read viewModel::integralClick
                if (integralClickListener == null) {
                    integralClickListener = new IntegralClickListener();
                }
                viewModelIntegralClickAndroidViewViewOnClickListener = integralClickListener.setViewModel(viewModel);
                // read viewModel::contactClick
                if (contactClickListener == null) {
                    contactClickListener = new ContactClickListener();
                }
                viewModelContactClickAndroidViewViewOnClickListener = contactClickListener.setViewModel(viewModel);
                // read viewModel::entrustRent
                if (entrustRentClickListener == null) {
                    entrustRentClickListener = new EntrustRentClickListener();
                }
                viewModelEntrustRentAndroidViewViewOnClickListener = entrustRentClickListener.setViewModel(viewModel);
                // read viewModel::couponClick
                if (couponClickListener == null) {
                    couponClickListener = new CouponClickListener();
                }
                viewModelCouponClickAndroidViewViewOnClickListener = couponClickListener.setViewModel(viewModel);
                // read viewModel::lookClick
                if (lookClickListener == null) {
                    lookClickListener = new LookClickListener();
                }
                viewModelLookClickAndroidViewViewOnClickListener = lookClickListener.setViewModel(viewModel);
                // read viewModel::setting
                if (settingClickListener == null) {
                    settingClickListener = new SettingClickListener();
                }
                viewModelSettingAndroidViewViewOnClickListener = settingClickListener.setViewModel(viewModel);
                // read viewModel::agentContract
                if (agentContractClickListener == null) {
                    agentContractClickListener = new AgentContractClickListener();
                }
                viewModelAgentContractAndroidViewViewOnClickListener = agentContractClickListener.setViewModel(viewModel);
            }
        }
        // Same mask as the block above, so listeners are set exactly on the passes that recomputed
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Routing: constraintLayoutA to contactClick, constraintLayoutB to profileClick,
            // linearLayoutA to setting, linearLayoutB to entrustRent, linearLayoutC to
            // couponClick, linearLayoutE to houseCardClick, linearLayoutG to exclusiveBroker,
            // mineIcon to flutterClick, entrustSaleLayout to entrustSale, contractLayout to
            // agentContract, qjConstraintLayoutB to integralClick, and textViewG to lookClick.
            this.constraintLayoutA.setOnClickListener(viewModelContactClickAndroidViewViewOnClickListener);
            this.constraintLayoutB.setOnClickListener(viewModelProfileClickAndroidViewViewOnClickListener);
            this.linearLayoutA.setOnClickListener(viewModelSettingAndroidViewViewOnClickListener);
            this.linearLayoutB.setOnClickListener(viewModelEntrustRentAndroidViewViewOnClickListener);
            this.linearLayoutC.setOnClickListener(viewModelCouponClickAndroidViewViewOnClickListener);
            this.linearLayoutE.setOnClickListener(viewModelHouseCardClickAndroidViewViewOnClickListener);
            this.linearLayoutG.setOnClickListener(viewModelExclusiveBrokerAndroidViewViewOnClickListener);
            this.mineIcon.setOnClickListener(viewModelFlutterClickAndroidViewViewOnClickListener);
            this.entrustSaleLayout.setOnClickListener(viewModelEntrustSaleAndroidViewViewOnClickListener);
            this.contractLayout.setOnClickListener(viewModelAgentContractAndroidViewViewOnClickListener);
            this.qjConstraintLayoutB.setOnClickListener(viewModelIntegralClickAndroidViewViewOnClickListener);
            this.textViewG.setOnClickListener(viewModelLookClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click, with the clicked view, to profileClick on the stored fragment. Every
     * listener class below follows this same shape with a different target method.
     */
    public static class MineLoginClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.profileClick(arg0); }
        /**
         * Returns null for a null fragment, so the result can go straight to setOnClickListener
         * and clear the listener. executeBindings calls this only with a non-null fragment.
         */
        public MineLoginClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to houseCardClick. It is attached to linearLayoutE.
     */
    public static class HouseCardClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.houseCardClick(arg0); }
        public HouseCardClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to flutterClick. It is attached to mineIcon.
     */
    public static class FlutterClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.flutterClick(arg0); }
        public FlutterClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to exclusiveBroker. It is attached to linearLayoutG.
     */
    public static class ExclusiveBrokerClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.exclusiveBroker(arg0); }
        public ExclusiveBrokerClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to entrustSale and is attached to entrustSaleLayout.
     */
    public static class EntrustSaleClickListener implements android.view.View.OnClickListener{
        /**
         * Set only through setViewModel. It is replaced on every pass that has a non-null
         * fragment.
         */
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.entrustSale(arg0); }
        /**
         * Returns this for a non-null fragment and null otherwise, matching the other listener
         * classes.
         */
        public EntrustSaleClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to integralClick. It is attached to qjConstraintLayoutB.
     */
    public static class IntegralClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.integralClick(arg0); }
        public IntegralClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to contactClick. It is attached to constraintLayoutA.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.contactClick(arg0); }
        public ContactClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to entrustRent. It is attached to linearLayoutB.
     */
    public static class EntrustRentClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.entrustRent(arg0); }
        public EntrustRentClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to couponClick. It is attached to linearLayoutC.
     */
    public static class CouponClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.couponClick(arg0); }
        public CouponClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to lookClick. It is attached to textViewG.
     */
    public static class LookClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.lookClick(arg0); }
        public LookClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks to setting. It is attached to linearLayoutA.
     */
    public static class SettingClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            value.setting(arg0); }
        public SettingClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards to agentContract and is attached to contractLayout.
     */
    public static class AgentContractClickListener implements android.view.View.OnClickListener{
        private MineFragment value;
        @Override
        public void onClick(View arg0) {
            // Dereferences the stored fragment directly. This listener is attached only after
            // setViewModel has stored a non-null value.
            value.agentContract(arg0); }
        public AgentContractClickListener setViewModel(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
