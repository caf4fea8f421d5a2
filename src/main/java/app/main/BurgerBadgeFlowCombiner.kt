/*
 * Reduces three boolean flags to one, true when any is true.
 */
package app.main

class BurgerBadgeFlowCombiner {

    suspend fun combine(first: Boolean, second: Boolean, third: Boolean): Boolean =
        first || second || third
}
