/*
 * Chooses which vehicle tab to open: the vehicle tab when VehicleSelectedUseCase reports a
 * selected vehicle, otherwise the select-vehicle tab.
 */
package app.usecase2

class GetVehicleEventUseCase(
    private val isVehicleSelectedUseCase: VehicleSelectedUseCase,
) {
    enum class VehicleTabEvent {
        OPEN_VEHICLE_TAB,
        OPEN_SELECT_VEHICLE_TAB
    }

    suspend fun execute(): VehicleTabEvent =
        if (isVehicleSelectedUseCase.execute(false)) {
            VehicleTabEvent.OPEN_VEHICLE_TAB
        } else {
            VehicleTabEvent.OPEN_SELECT_VEHICLE_TAB
        }

}
