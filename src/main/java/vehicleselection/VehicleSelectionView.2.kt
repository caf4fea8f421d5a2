package vehicleselection

/**
 * Members of another version of VehicleSelectionView that VehicleSelectionPresenter never calls.
 * Left out of the build.
 */
interface VehicleSelectionView2 {

    fun showInfo(msg: String)

    fun showCount(count: Int)

    fun showLoading()

    fun showWarning(msg: String)
}
