/*
 * Declares the commands a vehicle details display must implement: showing vehicle data, card,
 * class, status and products; toggling save, release and branding controls; and showing progress,
 * errors, dialogs and navigation. It extends NetworkErrorView, so implementers must also provide
 * that interface's members.
 */
package vehicledetails

import androidx.annotation.StringRes
import app.domain.DraftStatus
import app.network.base.NetworkErrorView
import vehicle.presentation.BrandType

interface VehicleDetailsScreen : NetworkErrorView {
  /**
   * Both arguments are Android string resource ids, not literal text.
   */
  fun showTitleAndMessage(
    @StringRes title: Int,
    @StringRes body: Int,
  )

  fun hideLoading()

  fun setSaveEnabled(enabled: Boolean)

  fun showEmptyState()

  fun navigateBack()

  fun showOnboardingScreen()

  fun showProgress()

  fun showNetworkError()

  fun setButtonsState(
    saveEnabled: Boolean,
    brandingButtonEnabled: Boolean,
  )

  fun showVehicleProducts(products: List<VehicleProductStateUi>)

  fun setBrandingVisible(isVisible: Boolean)

  fun showRetry()

  fun setReleaseEnabled(enabled: Boolean)

  fun showVehicleDetails(
    type: String,
    model: String,
  )

  fun showVehicleClass(vehicleClass: String)

  fun showBrandingDeleted()

  fun showVehicleStatus(
    vehicleId: Long,
    status: DraftStatus,
  )

  /**
   * Any argument may be null. When present, bodyTypeStringRes is a string resource id.
   */
  fun showVehicleCard(
    colorCode: String?,
    @StringRes bodyTypeStringRes: Int?,
    year: String?,
  )

  fun showClosingDialog()

  fun hideKeyboard()

  fun showEvent(event: BrandType)

  fun showBackConfirm()

  fun showLoadingError()

  fun showSuccess()

}
