/*
 * Activity extension properties that look up views of the nearby-map layout by id. Each access
 * calls findViewById again, so nothing is cached and the result depends on the current content
 * view. Only mapView is typed nullable.
 */
package kotlinx.android.synthetic.main.activity_map_nearby

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.google.android.material.tabs.TabLayout
import com.shaoxing.zzhf.R

/*
 * The views of activity_map_nearby by id, as the kotlin-android-extensions plugin generated them.
 */

val Activity.mapView: MapView?
    get() = findViewById(R.id.mapView)

val Activity.bottomSheet: View
    get() = findViewById(R.id.bottomSheet)

val Activity.rvNearby: RecyclerView
    get() = findViewById(R.id.rvNearby)

val Activity.rvSchool: RecyclerView
    get() = findViewById(R.id.rvSchool)

val Activity.tlHouse: TabLayout
    get() = findViewById(R.id.tlHouse)

val Activity.v1: View
    get() = findViewById(R.id.v1)
