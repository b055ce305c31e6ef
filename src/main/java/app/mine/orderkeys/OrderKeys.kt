/*
 * Holds the string keys orderCode and orderType as constants.
 */
package app.mine.orderkeys

object OrderKeys {
    const val ORDER_CODE: String = "orderCode"
    const val ORDER_TYPE: String = "orderType"
}
