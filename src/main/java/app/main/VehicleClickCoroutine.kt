/*
 * Runs the presenter's vehicleStore use case and returns whatever it yields.
 */
package app.main

internal class VehicleClickCoroutine(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke() = presenter.vehicleStore.execute()
}
