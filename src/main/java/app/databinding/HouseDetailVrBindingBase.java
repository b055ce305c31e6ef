/*
 * Keeps final handles to the six views of a photo and VR header block. Each handle is copied once
 * by the constructor from an argument a subclass passes; there are no variables and no binding
 * logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the VR / photo header block: the photo, the VR entry, "change clothes" and VR look.
 */
public abstract class HouseDetailVrBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout changeClothesLayout;

    @NonNull
    public final ImageView houseDetailVr;

    @NonNull
    public final ImageView imChangeClothes;

    @NonNull
    public final LinearLayout llVRTakeLook;

    @NonNull
    public final ImageView pagerPhoto;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Arguments follow the field order. Three of them are ImageViews, so swapping houseDetailVr,
     * imChangeClothes or pagerPhoto compiles but wires the wrong image. localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected HouseDetailVrBindingBase(Object bindingComponent, View root, int localFieldCount,
                                       ConstraintLayout changeClothesLayout, ImageView houseDetailVr, ImageView imChangeClothes,
                                       LinearLayout llVRTakeLook, ImageView pagerPhoto, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.changeClothesLayout = changeClothesLayout;
        this.houseDetailVr = houseDetailVr;
        this.imChangeClothes = imChangeClothes;
        this.llVRTakeLook = llVRTakeLook;
        this.pagerPhoto = pagerPhoto;
        this.rootLayout = rootLayout;
    }
}
