/*
 * A singleton that can be called as a no-argument function to supply HouseCardRepository
 * instances.
 */
package com.dalmevio.tangshan.controller.home.house_card.change_card

import com.dalmevio.tangshan.controller.home.house_card.HouseCardRepository

object HouseCardRepositoryFactory : () -> HouseCardRepository {
    override fun invoke(): HouseCardRepository {
        // Each call builds a fresh repository, and none is cached.
        return HouseCardRepository()
    }
}
