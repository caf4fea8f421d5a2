package vehicleselection

import base.Disposable
import app.domain.BlockReason

/**
 * Display contract for vehicle selection; disposal comes from Disposable.
 */
interface VehicleSelectionView : Disposable {

    fun showInfo(msg: String)

    fun showVehicleInfo(uid: String)

    fun showCount(count: Int)

    fun showError(msg: String)

    fun showLoading()

    fun showWarning(msg: String)

    fun showBlockedVehicle(licensePlate: String, make: String, model: String, blockReason: BlockReason)
}
