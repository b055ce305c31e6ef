/*
 * Hands out a new, unconfigured map marker options object on every invoke.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

import com.amap.api.maps.model.MarkerOptions

object MarkerOptionsFactory : Function0<MarkerOptions> {
    override fun invoke(): MarkerOptions = MarkerOptions()
}
