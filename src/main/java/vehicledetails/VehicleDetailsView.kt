/*
 * Declares vehicle details display and navigation commands that take plain text, an image URL or
 * no argument; implementers also carry Disposable's members.
 */
package vehicledetails

import mvp.Disposable

interface VehicleDetailsView : Disposable {

  fun showBrandingImage(imageUrl: String)

  fun showVehicleNumber(text: String)

  fun showVehicleModel(text: String)

  fun showVehicleColor(text: String)

  fun showReturnAcceptance()

  fun showOnboarding()

  fun closeScreen()

  fun showReleaseConfirmation()

}
