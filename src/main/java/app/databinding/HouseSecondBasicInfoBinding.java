package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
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
 * Binding for R.layout.house_second_basic_info: the head block (title, tags, prices, info grid,
 * code, payment, verify code, public documents, remind / bid / look / calculator, quick consults).
 */
public class HouseSecondBasicInfoBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tvTitle, 1);
        VIEW_ID_TO_INDEX.put(R.id.flexTags, 2);
        VIEW_ID_TO_INDEX.put(R.id.tvSalePrice, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvHouseType, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvArea, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvUnitPrice, 6);
        VIEW_ID_TO_INDEX.put(R.id.tvFloorLayer, 7);
        VIEW_ID_TO_INDEX.put(R.id.tvUsableArea, 8);
        VIEW_ID_TO_INDEX.put(R.id.gridInfo, 9);
        VIEW_ID_TO_INDEX.put(R.id.tvHouseCode, 10);
        VIEW_ID_TO_INDEX.put(R.id.tvCommunity, 11);
        VIEW_ID_TO_INDEX.put(R.id.tvPayment, 12);
        VIEW_ID_TO_INDEX.put(R.id.tvFirstPay, 13);
        VIEW_ID_TO_INDEX.put(R.id.layoutVerifyCode, 14);
        VIEW_ID_TO_INDEX.put(R.id.tvVerifyCode, 15);
        VIEW_ID_TO_INDEX.put(R.id.rvPublicly, 16);
        VIEW_ID_TO_INDEX.put(R.id.tvRemind, 17);
        VIEW_ID_TO_INDEX.put(R.id.tvBid, 18);
        VIEW_ID_TO_INDEX.put(R.id.tvLook, 19);
        VIEW_ID_TO_INDEX.put(R.id.tvProperty, 20);
        VIEW_ID_TO_INDEX.put(R.id.tvQuickFirst, 21);
        VIEW_ID_TO_INDEX.put(R.id.tvQuickSecond, 22);
        VIEW_ID_TO_INDEX.put(R.id.tvQuickThird, 23);
        VIEW_ID_TO_INDEX.put(R.id.tvQuickFourth, 24);
    }

    @NonNull
    public final FlexboxLayout flexTags;

    @NonNull
    public final GridLayout gridInfo;

    @NonNull
    public final LinearLayout layoutVerifyCode;

    @NonNull
    public final RecyclerView rvPublicly;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvBid;

    @NonNull
    public final TextView tvCommunity;

    @NonNull
    public final TextView tvFirstPay;

    @NonNull
    public final TextView tvFloorLayer;

    @NonNull
    public final TextView tvHouseCode;

    @NonNull
    public final TextView tvHouseType;

    @NonNull
    public final TextView tvLook;

    @NonNull
    public final TextView tvPayment;

    @NonNull
    public final TextView tvProperty;

    @NonNull
    public final TextView tvQuickFirst;

    @NonNull
    public final TextView tvQuickFourth;

    @NonNull
    public final TextView tvQuickSecond;

    @NonNull
    public final TextView tvQuickThird;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvSalePrice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnitPrice;

    @NonNull
    public final TextView tvUsableArea;

    @NonNull
    public final TextView tvVerifyCode;

    public HouseSecondBasicInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, VIEW_ID_TO_INDEX));
    }

    private HouseSecondBasicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.flexTags = (FlexboxLayout) bindings[2];
        this.tvSalePrice = (TextView) bindings[3];
        this.tvHouseType = (TextView) bindings[4];
        this.tvArea = (TextView) bindings[5];
        this.tvUnitPrice = (TextView) bindings[6];
        this.tvFloorLayer = (TextView) bindings[7];
        this.tvUsableArea = (TextView) bindings[8];
        this.gridInfo = (GridLayout) bindings[9];
        this.tvHouseCode = (TextView) bindings[10];
        this.tvCommunity = (TextView) bindings[11];
        this.tvPayment = (TextView) bindings[12];
        this.tvFirstPay = (TextView) bindings[13];
        this.layoutVerifyCode = (LinearLayout) bindings[14];
        this.tvVerifyCode = (TextView) bindings[15];
        this.rvPublicly = (RecyclerView) bindings[16];
        this.tvRemind = (TextView) bindings[17];
        this.tvBid = (TextView) bindings[18];
        this.tvLook = (TextView) bindings[19];
        this.tvProperty = (TextView) bindings[20];
        this.tvQuickFirst = (TextView) bindings[21];
        this.tvQuickSecond = (TextView) bindings[22];
        this.tvQuickThird = (TextView) bindings[23];
        this.tvQuickFourth = (TextView) bindings[24];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
