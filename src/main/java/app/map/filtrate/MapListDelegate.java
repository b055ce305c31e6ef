/*
 * Sort header for the map's new-house list; unlike the rent and sale headers, it passes the price
 * field "unitPay" to MapFilterDelegate.
 */
package app.map.filtrate;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.MapListBinding;

/**
 * 地图新房列表的排序头
 */
public class MapListDelegate extends MapFilterDelegate {

    public MapListDelegate(AppCompatActivity activity, MapListBinding binding, MapViewModel mapViewModel) {
        super(activity, binding, "unitPay");
    }
}
