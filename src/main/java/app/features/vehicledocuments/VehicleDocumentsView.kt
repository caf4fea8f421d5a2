/*
 * The presenter drives this display contract: one method per document image, one for a phone list
 * and one for a load error, with progress calls inherited from ProgressView.
 */
package app.features.vehicledocuments

import app.network.base.ProgressView

interface VehicleDocumentsView : ProgressView {
	fun showInsuranceFront(
		image: String
	)
	fun showRegistrationCertificateReverse(
		image: String
	)

	fun showVehicleImages(
		phones: List<String>
	)
	fun showRegistrationCertificateFront(
		image: String
	)
	fun showTaxiLicense(
		front: String,
		back: String
	)

	fun showLoadError()
}
