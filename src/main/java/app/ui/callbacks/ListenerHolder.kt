/*
 * Stores and returns one ConfigAwareComponent, or null when none is held.
 */
package app.ui.callbacks

interface ListenerHolder {
    fun setListener(value: ConfigAwareComponent)
    fun getListener(): ConfigAwareComponent?
}
