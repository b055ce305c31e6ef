package app.house.detail.store;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * PENDING (issue 6 writes the nearby stores): shows nothing until then.
 */
public class NearbyStoreHelper {

    private final View storeLayout;

    public NearbyStoreHelper(Activity activity, double latitude, double longitude, String address, RecyclerView storeList,
                             View storeLayout, String pageSource) {
        this.storeLayout = storeLayout;
    }

    public void show() {
        storeLayout.setVisibility(View.GONE);
    }
}
