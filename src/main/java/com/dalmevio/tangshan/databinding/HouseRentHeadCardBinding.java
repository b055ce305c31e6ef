/*
 * Binds the house card and map section by filling a twelve-slot array from the view tree. The root
 * is in slot 0. Slots 1 to 11 come from the id table: card frame, card body, image, title,
 * description, price, tag, action, close icon, map and map mask. The root gets no field, and the
 * TextureMapView is only handed out, not driven by this binding. There are no variables, so every
 * binding hook reports no work.
 */
package com.dalmevio.tangshan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.TextureMapView;
import com.shaoxing.zzhf.R;

/**
 * Binding for R.layout.house_rent_head_card: the house card and the map.
 * Slot 0 is the root, found by its layout tag; the other slots come from the view-id table.
 */
public class HouseRentHeadCardBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.cardLayout, 1);
        VIEW_ID_TO_INDEX.put(R.id.cardRoot, 2);
        VIEW_ID_TO_INDEX.put(R.id.ivCardImage, 3);
        VIEW_ID_TO_INDEX.put(R.id.tvCardTitle, 4);
        VIEW_ID_TO_INDEX.put(R.id.tvCardDesc, 5);
        VIEW_ID_TO_INDEX.put(R.id.tvCardPrice, 6);
        VIEW_ID_TO_INDEX.put(R.id.tvCardTag, 7);
        VIEW_ID_TO_INDEX.put(R.id.tvCardAction, 8);
        VIEW_ID_TO_INDEX.put(R.id.ivCardClose, 9);
        VIEW_ID_TO_INDEX.put(R.id.mapView, 10);
        VIEW_ID_TO_INDEX.put(R.id.mapMask, 11);
    }

    @NonNull
    public final FrameLayout cardLayout;

    @NonNull
    public final LinearLayout cardRoot;

    @NonNull
    public final ImageView ivCardClose;

    @NonNull
    public final ImageView ivCardImage;

    @NonNull
    public final View mapMask;

    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final TextView tvCardAction;

    @NonNull
    public final TextView tvCardDesc;

    @NonNull
    public final TextView tvCardPrice;

    @NonNull
    public final TextView tvCardTag;

    @NonNull
    public final TextView tvCardTitle;

    public HouseRentHeadCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold index 0 for the root plus the eleven ids numbered 1 to 11. No include
        // table is passed, so no nested binding is created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_ID_TO_INDEX));
    }

    private HouseRentHeadCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardLayout = (FrameLayout) bindings[1];
        this.cardRoot = (LinearLayout) bindings[2];
        this.ivCardImage = (ImageView) bindings[3];
        this.tvCardTitle = (TextView) bindings[4];
        this.tvCardDesc = (TextView) bindings[5];
        this.tvCardPrice = (TextView) bindings[6];
        this.tvCardTag = (TextView) bindings[7];
        this.tvCardAction = (TextView) bindings[8];
        this.ivCardClose = (ImageView) bindings[9];
        this.mapView = (TextureMapView) bindings[10];
        this.mapMask = (View) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is refused.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no variable or observed field can become dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to set, so a scheduled pass does no work.
     */
    @Override
    protected void executeBindings() {
    }
}
