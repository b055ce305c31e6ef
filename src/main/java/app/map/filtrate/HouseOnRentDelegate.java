/*
 * Sort header for the map's rental list; it passes the rental binding and the price field "price"
 * to MapFilterDelegate.
 */
package app.map.filtrate;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.HouseOnRentBinding;

/**
 * 地图租房列表的排序头
 */
public class HouseOnRentDelegate extends MapFilterDelegate {

    public HouseOnRentDelegate(AppCompatActivity activity, HouseOnRentBinding binding, MapViewModel mapViewModel) {
        super(activity, binding, "price");
    }
}
