/*
 * Boolean callback that forwards its flag unchanged, via deactivateGeoNegative, to the presenter's
 * onDeactivateManualGeoDialogNegativePressed.
 */
package app.main

internal class ManualGeoNegativeFunction(
    private val receiver: MainPresenter
) : (Boolean) -> Unit {
    fun deactivateGeoNegative(confirmed: Boolean) {
        receiver.onDeactivateManualGeoDialogNegativePressed(confirmed)
    }

    override fun invoke(confirmed: Boolean) {
        deactivateGeoNegative(confirmed)
    }
}
