/*
 * Returns a new store recycler adapter on each call, serving as a no-argument function.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

object MapStoreAdapterFactory : Function0<MapStoreRecyclerAdapter> {
    override fun invoke(): MapStoreRecyclerAdapter {
        return MapStoreRecyclerAdapter()
    }

}
