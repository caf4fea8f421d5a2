/*
 * Vehicle status is either a list of loaded bottom-sheet items or the single Empty state.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.status

import app.bottomsheet.BottomSheetItem

sealed class VehicleStatus {
    class Loaded(val items: List<BottomSheetItem>) : VehicleStatus()

    object Empty : VehicleStatus()
}
