/*
 * Declares navigation actions for vehicle selection: item info, errors, the blocking dialog,
 * links, the consent screen by region, and closing.
 */
package vehicleselection

import mvp.Disposable
import app.domain.BlockReason

/**
 * Navigation contract for vehicle selection; disposal comes from Disposable.
 */
interface VehicleSelectionView : Disposable {

    fun showVehicleInfo(uid: String)

    fun showError(msg: String)

    fun showBlockingDialog(licensePlate: String, make: String, model: String, blockReason: BlockReason)

    fun openLink(url: String)

    fun openWebActivity(url: String)

    fun showConsentScreen(regionId: Int)

    fun close()
}
