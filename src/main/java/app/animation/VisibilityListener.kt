/*
 * Declares four callbacks without default bodies; implementers must define each.
 */
package app.animation

interface VisibilityListener {
    fun onStart()
    fun onStop()
    fun onEnterView()
    fun onExitView()
}
