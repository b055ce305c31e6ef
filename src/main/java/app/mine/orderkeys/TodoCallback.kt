/*
 * Declares one callback, runTodo, which takes no arguments and returns nothing.
 */
package app.mine.orderkeys

interface TodoCallback {
    fun runTodo()
}
