/*
 * Holds final handles to a house card's image, price and title views, each copied once by the
 * constructor from arguments a subclass supplies. There are no variables and no binding logic
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View handles of house_detail_community (a same-community house card: image, title, price).
 */
public abstract class HouseItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView houseImg;

    @NonNull
    public final TextView housePrice;

    @NonNull
    public final TextView houseTitle;

    /**
     * The argument order is image, price, title. Price and title are both TextViews, so swapping
     * them compiles but shows the wrong text.
     */
    protected HouseItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView houseImg, TextView housePrice, TextView houseTitle) {
        super(bindingComponent, root, localFieldCount);
        this.houseImg = houseImg;
        this.housePrice = housePrice;
        this.houseTitle = houseTitle;
    }
}
