/*
 * A shared no-op callback for places that require a () -> Unit action.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

object EmptyAction : () -> Unit {

    override operator fun invoke() {
    }
}
