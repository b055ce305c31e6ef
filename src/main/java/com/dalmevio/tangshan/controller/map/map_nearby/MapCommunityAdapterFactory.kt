/*
 * Builds a new community recycler adapter on each invoke, serving as a no-argument factory
 * function.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

object MapCommunityAdapterFactory : Function0<MapCommunityRecyclerAdapter> {
    override fun invoke(): MapCommunityRecyclerAdapter {
        return MapCommunityRecyclerAdapter()
    }

}
