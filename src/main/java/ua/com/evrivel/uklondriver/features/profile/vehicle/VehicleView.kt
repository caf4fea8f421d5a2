/*
 * Display calls for the vehicle screen, on top of NetworkErrorView. They cover the vehicle image
 * and details, the product and ride-condition lists, paired show and hide calls for a done item
 * and a check mark, an exit save prompt, and distinct save and load errors.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle

import ua.com.evrivel.uklondriver.data.source.local.vehicleproducts.SimpleUiProduct
import ua.com.evrivel.uklondriver.data.source.local.vehicleproducts.UiProduct
import app.network.base.NetworkErrorView

interface VehicleView : NetworkErrorView {
    fun loadVehicleImage(vehicleUrl: String)
    fun showVehicleInfo(makeModel: String, licensePlate: String)
    fun showProducts(products: List<UiProduct>)
    fun showRideConditions(rideConditions: List<SimpleUiProduct>)
    fun closeScreen()

    fun showDoneMenuItem()
    fun hideDoneMenuItem()
    fun showProposeDialogSaveBeforeExit()

    fun showCheckMark()
    fun hideCheckMark()

    fun showErrorSaveData()
    fun showLoadDataError()
}
