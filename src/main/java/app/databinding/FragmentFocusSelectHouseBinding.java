/*
 * Gives one focus-tab page typed access to its filter tabs, badges, panel headers and list, and
 * routes their clicks to a FocusHouseQueryTerm. The page inflates it through inflate and then
 * calls setQueryTerm, which binds eight click listeners to that term's methods. Labels, arrows,
 * badges and the list are left for the caller to update. Nothing goes through the deferred rebind
 * cycle: setVariable accepts nothing and the rebind hooks are empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shaoxing.zzhf.R;

import app.focus.query.FocusHouseQueryTerm;

/**
 * Binding for fragment_focus_select_house, one page of the focus tab: the all / new / price-drop
 * tabs with their badges, the filter bar (queryBar) with its five panel headers, and the list.
 * Its queryTerm handles the clicks: the tabs and the panel headers call the term's methods of
 * the same names. Slot 0 is the root; the others come from the view-id table.
 */
public class FragmentFocusSelectHouseBinding extends ViewDataBinding {
    /**
     * Slot numbers follow the layout order: the tabs with their badges first, then the filter bar
     * and each panel's container, label and arrow, then the list.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.rbSourceAll, 1);
        VIEW_ID_TO_INDEX.put(R.id.rbSourceNew, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvNew, 3);
        VIEW_ID_TO_INDEX.put(R.id.rbSourceReduce, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvReduce, 5);
        VIEW_ID_TO_INDEX.put(R.id.queryBar, 6);
        VIEW_ID_TO_INDEX.put(R.id.llHouseType, 7);
        VIEW_ID_TO_INDEX.put(R.id.tvHouseType, 8);
        VIEW_ID_TO_INDEX.put(R.id.ivHouseType, 9);
        VIEW_ID_TO_INDEX.put(R.id.llCommunity, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvCommunity, 11);
        VIEW_ID_TO_INDEX.put(R.id.ivCommunity, 12);
        VIEW_ID_TO_INDEX.put(R.id.llNewHouse, 13);
        VIEW_ID_TO_INDEX.put(R.id.tvNewHouse, 14);
        VIEW_ID_TO_INDEX.put(R.id.ivNewHouse, 15);
        VIEW_ID_TO_INDEX.put(R.id.llHouseOrder, 16);
        VIEW_ID_TO_INDEX.put(R.id.tvHouseOrder, 17);
        VIEW_ID_TO_INDEX.put(R.id.ivHouseOrder, 18);
        VIEW_ID_TO_INDEX.put(R.id.llState, 19);
        VIEW_ID_TO_INDEX.put(R.id.tvState, 20);
        VIEW_ID_TO_INDEX.put(R.id.ivState, 21);
        VIEW_ID_TO_INDEX.put(R.id.rvFocusHouse, 22);
    }

    /**
     * The click targets are the three radio buttons, not the badge texts beside two of them.
     */
    public final RadioButton rbSourceAll;

    public final RadioButton rbSourceNew;

    public final TextView tvNew;

    public final RadioButton rbSourceReduce;

    public final TextView tvReduce;

    /**
     * Holds the five panel headers; no listener is set on it here.
     */
    public final LinearLayout queryBar;

    /**
     * Each panel header is a container with a label and an arrow; only the container receives the
     * click.
     */
    public final LinearLayout llHouseType;

    public final TextView tvHouseType;

    public final ImageView ivHouseType;

    public final LinearLayout llCommunity;

    public final TextView tvCommunity;

    public final ImageView ivCommunity;

    public final LinearLayout llNewHouse;

    public final TextView tvNewHouse;

    public final ImageView ivNewHouse;

    public final LinearLayout llHouseOrder;

    public final TextView tvHouseOrder;

    public final ImageView ivHouseOrder;

    public final LinearLayout llState;

    public final TextView tvState;

    public final ImageView ivState;

    public final RecyclerView rvFocusHouse;

    @Nullable
    private FocusHouseQueryTerm queryTerm;

    public FragmentFocusSelectHouseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root plus the twenty-two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, VIEW_ID_TO_INDEX));
    }

    private FragmentFocusSelectHouseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rbSourceAll = (RadioButton) bindings[1];
        this.rbSourceNew = (RadioButton) bindings[2];
        this.tvNew = (TextView) bindings[3];
        this.rbSourceReduce = (RadioButton) bindings[4];
        this.tvReduce = (TextView) bindings[5];
        this.queryBar = (LinearLayout) bindings[6];
        this.llHouseType = (LinearLayout) bindings[7];
        this.tvHouseType = (TextView) bindings[8];
        this.ivHouseType = (ImageView) bindings[9];
        this.llCommunity = (LinearLayout) bindings[10];
        this.tvCommunity = (TextView) bindings[11];
        this.ivCommunity = (ImageView) bindings[12];
        this.llNewHouse = (LinearLayout) bindings[13];
        this.tvNewHouse = (TextView) bindings[14];
        this.ivNewHouse = (ImageView) bindings[15];
        this.llHouseOrder = (LinearLayout) bindings[16];
        this.tvHouseOrder = (TextView) bindings[17];
        this.ivHouseOrder = (ImageView) bindings[18];
        this.llState = (LinearLayout) bindings[19];
        this.tvState = (TextView) bindings[20];
        this.ivState = (ImageView) bindings[21];
        this.rvFocusHouse = (RecyclerView) bindings[22];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static FragmentFocusSelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to its own
        // container. With a null parent, the root's layout_ attributes are not turned into layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_focus_select_house, null, false);
    }

    /**
     * Must be called after inflation for the clicks to do anything. Three listeners serve the
     * source tabs and five serve the house type, community, new house, order and state panels.
     * Each listener is bound to this exact term, so a new term means calling this again, which
     * replaces all eight.
     */
    public void setQueryTerm(@NonNull FocusHouseQueryTerm queryTerm) {
        // The stored term is only read back by getQueryTerm; the listeners below capture the
        // argument itself.
        this.queryTerm = queryTerm;
        rbSourceAll.setOnClickListener(queryTerm::sourceAll);
        rbSourceNew.setOnClickListener(queryTerm::sourceNew);
        rbSourceReduce.setOnClickListener(queryTerm::sourceReduce);
        llCommunity.setOnClickListener(queryTerm::houseCommunity);
        llHouseOrder.setOnClickListener(queryTerm::houseOrder);
        llState.setOnClickListener(queryTerm::houseState);
        llHouseType.setOnClickListener(queryTerm::houseType);
        llNewHouse.setOnClickListener(queryTerm::newHouse);
    }

    @Nullable
    public FocusHouseQueryTerm getQueryTerm() {
        return queryTerm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id: the query term is set only through setQueryTerm, never by the
        // generic variable route.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because setQueryTerm changes listeners directly and queues nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
