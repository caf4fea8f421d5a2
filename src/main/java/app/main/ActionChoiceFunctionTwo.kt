/*
 * Forwards each Boolean it is invoked with, unchanged, to the presenter's onActionChoiceChanged.
 */
package app.main

internal class ActionChoiceFunctionTwo(
    private val receiver: MainPresenter
) : (Boolean) -> Unit {
    fun actionChoiceChanged(value: Boolean) {
        receiver.onActionChoiceChanged(value)
    }

    override fun invoke(value: Boolean) {
        actionChoiceChanged(value)
    }
}
