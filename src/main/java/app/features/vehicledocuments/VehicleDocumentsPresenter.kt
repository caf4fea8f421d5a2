/*
 * Presenter for a VehicleDocumentsView. Once a view is attached, it loads the vehicle image
 * strings on ioDispatcher and passes each document slot to the view. On a click, it loads the
 * driver-care phone list and hands that to the view. Coroutines run in the nullable scope
 * inherited from ScopedPresenter, so nothing is launched when scope is null. Writes to key-value
 * storage skip the coroutines entirely.
 */
package app.features.vehicledocuments

import app.driver2.DriverApi
import app.images.VehicleImagesGateway
import app.network.base.ScopedPresenter
import app.contacts3.PhoneList
import mvp.Disposable
import images.VehicleImages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VehicleDocumentsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val contactsSection: DriverApi.ContactResourcesApi,
    private val tempImageSection: DriverApi.KeyValueStorageApi,
    private val vehicleImagesUseCase: VehicleImagesGateway
) : ScopedPresenter<VehicleDocumentsView, Disposable>(mainDispatcher) {

    fun onCallToDriverCareClicked() {
        // When scope is null, job is null too, so neither progress call happens.
        val job = scope?.launch {
            view.showProgress()
            val numbersResult: Result<PhoneList> = runCatching {
                withContext(ioDispatcher) { contactsSection.getDriverCareContacts() }
            }

            // The result is either success or failure, so exactly one of these two branches runs:
            // the phones go to showVehicleImages, or the error view is shown.
            if (numbersResult.isSuccess) {
                view.showVehicleImages(numbersResult.getOrThrow().phones)
            }
            if (numbersResult.exceptionOrNull() != null) {
                view.showLoadError()
            }
        }
        // This runs when the job ends, whether it succeeded, failed or was cancelled, so the
        // progress indicator shown at the start is always hidden.
        job?.invokeOnCompletion { view.hideProgress() }
    }

    fun uploadTempImage(key: String, bitmap: ByteArray) {
        // Runs synchronously on the caller's thread, without switching to ioDispatcher.
        tempImageSection.putBytes(key, bitmap)
    }

    override fun onTakeView(view: VehicleDocumentsView) {
        super.onTakeView(view)

        // Starts a new load each time a view is taken. On failure the view receives nothing, not
        // even showLoadError.
        scope?.launch {
            val imageNode = runCatching {
                withContext(ioDispatcher) {
                    vehicleImagesUseCase.fetchVehicleImages().images
                }
            }
            if (imageNode.isSuccess) {
                val images = imageNode.getOrThrow()

                // Each missing image type becomes an empty string, so every slot is filled on
                // success.
                view.showRegistrationCertificateFront(images[VehicleImages.VehicleImageType.REGISTRATION_CERTIFICATE_FRONT] ?: "")
                view.showRegistrationCertificateReverse(
                    images[VehicleImages.VehicleImageType.REGISTRATION_CERTIFICATE_REVERSE] ?: ""
                )

                view.showInsuranceFront(images[VehicleImages.VehicleImageType.INSURANCE_FRONT] ?: "")

                view.showTaxiLicense(
                    front = images[VehicleImages.VehicleImageType.TAXI_LICENSE_FRONT] ?: "",
                    back = images[VehicleImages.VehicleImageType.TAXI_LICENSE_BACK] ?: ""
                )
            }
        }
    }
}
