/*
 * Wraps a lambda as a function object that simply forwards each call.
 */
package ua.com.evrivel.uklondriver.features.settings

internal class ActionClickHandler(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
