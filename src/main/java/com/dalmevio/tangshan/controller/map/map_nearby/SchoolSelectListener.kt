/*
 * When a school is chosen, stores its name as the activity's ambitus type, requeries peripheral
 * data for the current community and house type, then animates the camera.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

import android.view.View
import android.widget.TextView
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.common.RadioAdapter

class SchoolSelectListener(private val activity: MapNearbyActivity) : RadioAdapter.CallBack {
    override fun onSelectedListener(view: View, position: Int) {
        // The name comes from the tapped row's text rather than the data list, so position goes
        // unused.
        activity.ambitusType = view.findViewById<TextView>(R.id.tvSchool).text.toString()
        activity.mViewModel.queryPeripheral(activity.communityId, activity.ambitusType,activity.houseType)
        activity.animateCameraTo(true)
    }
}
