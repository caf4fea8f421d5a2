/*
 * Wraps any Boolean callback so that invoke simply passes the value through to it.
 */
package app.main

internal class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback.invoke(value)
    }
}
