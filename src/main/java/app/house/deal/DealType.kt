/*
 * Holds the SALE and RENT deal type strings as compile-time constants.
 */
package app.house.deal

class DealType {
    companion object {
        const val SALE_TYPE = "SALE"
        const val RENT_TYPE = "RENT"
    }
}
