/*
 * Builds a new detail recycler adapter on each invoke, serving as a no-argument factory function.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

object MapDetailAdapterFactory : Function0<MapDetailRecyclerAdapter> {
    override fun invoke(): MapDetailRecyclerAdapter {
        return MapDetailRecyclerAdapter()
    }

}
