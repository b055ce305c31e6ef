/*
 * Sort header for the map's second-hand (and new) sale list; it passes its binding and the price
 * field "price" to MapFilterDelegate.
 */
package app.map.filtrate;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.HouseOnSaleBinding;

/**
 * 地图二手房(与一手房)列表的排序头
 */
public class HouseOnSaleDelegate extends MapFilterDelegate {

    public HouseOnSaleDelegate(AppCompatActivity activity, HouseOnSaleBinding binding, MapViewModel mapViewModel) {
        super(activity, binding, "price");
    }
}
