/*
 * Holds the two integer house type codes as compile-time constants.
 */
package app.house.type

class HouseType {
    companion object {
        const val FIRST_HOUSE_TYPE = 3080

        const val SECOND_HOUSE_TYPE = 3081
    }
}
