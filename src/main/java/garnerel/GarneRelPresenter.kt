/*
 * Shows a vehicle's six photos and reports which of them displayed. When the view attaches, the
 * presenter fetches image strings on the IO dispatcher, marks each non-empty category as LOADING
 * in loadStates, and passes every category's string to the view. The view then reports each photo
 * through onPhotoProcessed with a transition key. That key maps back to a category, which is set
 * to LOADED or FAILED, and once nothing is LOADING one screen-view event lists the available and
 * failed photos. savePhoto stores the tapped photo's bytes and logs the tap.
 * onCallToDriverCareClicked loads contacts behind a progress indicator.
 */
package garnerel

import app.platform.TrackingService
import app.driver2.DriverApi
import errormessages.ErrorMessageMapper
import images.VehicleImages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.base.ScopedPresenter
import mvp.Disposable
import app.images.VehicleImagesGateway
import app.numeric.ifNotEmpty

class GarneRelPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val contactsSection: DriverApi.ContactResourcesApi,
    private val tempImageSection: DriverApi.KeyValueStorageApi,
    private val getVehicleImagesUseCase: VehicleImagesGateway,
    private val evrivelAnalyticsSection: TrackingService,
) : ScopedPresenter<GarneRelView, Disposable>(mainDispatcher) {
    /**
     * Only LOADING holds back the screen-view event; the other two states decide which analytics
     * list a photo lands in.
     */
    private enum class PhotoLoadState {
        LOADING, LOADED, FAILED
    }

    /**
     * Categories absent from this map appear in neither analytics list.
     */
    private val loadStates = mutableMapOf<VehicleImages.VehicleImageType, PhotoLoadState>()

    /**
     * These are the only categories that markPhotosLoading checks, so any other image type in the
     * fetched map is never tracked.
     */
    private val vehicleCategories = setOf(
        VehicleImages.VehicleImageType.VEHICLE_FRONT,
        VehicleImages.VehicleImageType.VEHICLE_BACK,
        VehicleImages.VehicleImageType.VEHICLE_LEFT,
        VehicleImages.VehicleImageType.VEHICLE_RIGHT,
        VehicleImages.VehicleImageType.VEHICLE_SALON_FRONT,
        VehicleImages.VehicleImageType.VEHICLE_SALON_BACK,
    )

    private fun showError(throwable: Throwable) {
        // The mapper yields a pair of string resource ids: first is the title, second the message.
        val errorData = ErrorMessageMapper().mapToDescription(throwable)
        view.showError(errorData.first, errorData.second)
    }

    private fun showGarneRel(photos: Map<VehicleImages.VehicleImageType, String>) {
        // A missing category becomes an empty string, so all six setters run on every successful
        // fetch.
        view.setFrontPhoto(photos[VehicleImages.VehicleImageType.VEHICLE_FRONT].orEmpty())
        view.setBackPhoto(photos[VehicleImages.VehicleImageType.VEHICLE_BACK].orEmpty())
        view.setLeftSidePhoto(photos[VehicleImages.VehicleImageType.VEHICLE_LEFT].orEmpty())
        view.setRightSidePhoto(photos[VehicleImages.VehicleImageType.VEHICLE_RIGHT].orEmpty())
        view.setInteriorFrontPhoto(photos[VehicleImages.VehicleImageType.VEHICLE_SALON_FRONT].orEmpty())
        view.setInteriorBackPhoto(photos[VehicleImages.VehicleImageType.VEHICLE_SALON_BACK].orEmpty())
    }

    private fun markPhotosLoading(photos: Map<VehicleImages.VehicleImageType, String>) {
        vehicleCategories.forEach { category ->
            photos[category].ifNotEmpty {
                loadStates[category] = PhotoLoadState.LOADING
            }
        }
    }

    private fun sendPhotosScreenAnalytics() {
        // mutableMapOf keeps insertion order, so the names follow the order in which categories
        // were first marked.
        val available = loadStates
            .filter { it.value == PhotoLoadState.LOADED }
            .keys
            .map { photoNameForCategory(it) }

        val failed = loadStates
            .filter { it.value == PhotoLoadState.FAILED }
            .keys
            .map { photoNameForCategory(it) }

        evrivelAnalyticsSection.trackEventWithParams(
            event = "vehicle_photos_screen_view",
            properties = mapOf(
                "available_photos" to available.joinToString { it },
                "failed_to_display_photo" to failed.joinToString { it }
            )
        )
    }

    /**
     * A key outside these six returns null, and onPhotoProcessed then changes no state.
     */
    private fun categoryFromTransition(key: String): VehicleImages.VehicleImageType? =
        when (key) {
            "TRANSITION_CAR_SALON_BACK" -> VehicleImages.VehicleImageType.VEHICLE_SALON_BACK
            "TRANSITION_CAR_SALON_FRONT" -> VehicleImages.VehicleImageType.VEHICLE_SALON_FRONT
            "TRANSITION_CAR_BACK" -> VehicleImages.VehicleImageType.VEHICLE_BACK
            "TRANSITION_CAR_LEFT" -> VehicleImages.VehicleImageType.VEHICLE_LEFT
            "TRANSITION_CAR_FRONT" -> VehicleImages.VehicleImageType.VEHICLE_FRONT
            "TRANSITION_CAR_RIGHT" -> VehicleImages.VehicleImageType.VEHICLE_RIGHT
            else -> null
        }

    fun onCallToDriverCareClicked() {
        // If scope is null nothing launches: progress is never shown and the completion handler is
        // never attached.
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    contactsSection.getDriverCareContacts()
                }
            }.onSuccess {
                view.showValidationErrors(it.phones)
            }.onFailure {
                showError(it)
            }
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    fun savePhoto(key: String, bitmap: ByteArray) {
        tempImageSection.putBytes(key, bitmap)
        evrivelAnalyticsSection.trackEventWithParams(
            event = "vehicle_photo_screen_photo_tap",
            properties = mapOf("selected_photo" to photoTransitionToName(photoTransition = key))
        )
    }

    fun onPhotoProcessed(key: String, success: Boolean) {
        val state = if (success) PhotoLoadState.LOADED else PhotoLoadState.FAILED
        // An unknown key leaves the map unchanged but still reaches the check below.
        categoryFromTransition(key)?.let { category ->
            loadStates[category] = state
        }

        // Analytics are sent once no photo is still loading
        val allResolved = loadStates.values.none { it == PhotoLoadState.LOADING }

        // Example: front and back are LOADING; front succeeds, back is still loading, so nothing
        // is sent; back then fails, and the event goes out with front available and back failed.
        // Every later call repeats the event.
        if (allResolved) {
            sendPhotosScreenAnalytics()
        }
    }

    override fun onTakeView(view: GarneRelView) {
        super.onTakeView(view)
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    // Only the images map is used. A failure is swallowed here, and the view gets
                    // no photos and no error.
                    getVehicleImagesUseCase.fetchVehicleImages().images
                }
            }.onSuccess {
                // Marking comes before the setters, so a callback triggered by a setter finds its
                // category already LOADING.
                markPhotosLoading(it)
                showGarneRel(it)
            }
        }
    }

    /**
     * Produces the same names as photoNameForCategory, keyed by transition string instead of
     * category.
     */
    private fun photoTransitionToName(photoTransition: String): String =
        when (photoTransition) {
            "TRANSITION_CAR_SALON_BACK" -> "vehicle_interior_back_photo"
            "TRANSITION_CAR_SALON_FRONT" -> "vehicle_interior_front_photo"
            "TRANSITION_CAR_BACK" -> "vehicle_back_photo"
            "TRANSITION_CAR_LEFT" -> "vehicle_left_side_photo"
            "TRANSITION_CAR_FRONT" -> "vehicle_front_photo"
            "TRANSITION_CAR_RIGHT" -> "vehicle_right_side_photo"
            else -> ""
        }

    /**
     * The else branch covers image types that markPhotosLoading never puts into loadStates.
     */
    private fun photoNameForCategory(category: VehicleImages.VehicleImageType): String = when (category) {
        VehicleImages.VehicleImageType.VEHICLE_FRONT -> "vehicle_front_photo"
        VehicleImages.VehicleImageType.VEHICLE_BACK -> "vehicle_back_photo"
        VehicleImages.VehicleImageType.VEHICLE_LEFT -> "vehicle_left_side_photo"
        VehicleImages.VehicleImageType.VEHICLE_RIGHT -> "vehicle_right_side_photo"
        VehicleImages.VehicleImageType.VEHICLE_SALON_FRONT -> "vehicle_interior_front_photo"
        VehicleImages.VehicleImageType.VEHICLE_SALON_BACK -> "vehicle_interior_back_photo"
        else -> ""
    }
}
