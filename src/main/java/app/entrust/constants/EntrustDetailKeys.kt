/*
 * String constants naming the entrust detail value and house type keys.
 */
package app.entrust.constants

const val ENTRUSTDETAIL_VO = "entrustDetailVO"
const val HOUSE_TYPE_CODE = "houseTypeCode"
