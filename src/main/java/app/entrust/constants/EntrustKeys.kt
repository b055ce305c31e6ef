/*
 * A single string constant used as the key for an entrust identifier.
 */
package app.entrust.constants

const val ENTRUST_ID = "entrustId"
