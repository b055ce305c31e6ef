/*
 * Holds the userType string key as a single constant.
 */
package app.mine.orderkeys

object UserKeys {
    const val USER_TYPE: String = "userType"
}
