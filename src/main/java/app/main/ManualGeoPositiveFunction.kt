/*
 * Boolean callback that forwards the flag unchanged to the presenter's
 * onDeactivateManualGeoConfirmed through deactivateGeoPositive.
 */
package app.main

internal class ManualGeoPositiveFunction(
    private val receiver: MainPresenter
) : (Boolean) -> Unit {
    fun deactivateGeoPositive(confirmed: Boolean) {
        receiver.onDeactivateManualGeoConfirmed(confirmed)
    }

    override fun invoke(confirmed: Boolean) {
        deactivateGeoPositive(confirmed)
    }
}
