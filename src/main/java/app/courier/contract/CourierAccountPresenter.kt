/*
 * Loads the courier's profile as soon as a view attaches. It then shows the formatted address,
 * email, phone, rating and avatar, and loads the document images unless the region check says the
 * data should be limited. Every use-case call runs on the IO dispatcher inside runCatching, so
 * exceptions never reach the caller. Each load shows progress first and hides it when its job
 * completes. The presenter also handles the document-change and account-removal clicks and stores
 * image bytes for photo transitions.
 */
package app.courier.contract

import app.address.format.formatAddress
import app.courier.usecase.ShouldLimitCourierDataUseCase
import app.courier5.CourierProfileInfo
import app.driver2.DriverApi.CourierCareApi
import app.driver2.DriverApi.KeyValueStorageApi
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.storage.KeyValueStore
import phone2.PhoneNumberFormatter
import profile.GetCourierPhoneUseCase
import profile.GetProfileInfoUseCase
import profile.ProfileImageUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CourierAccountPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val changePhoneRepository: KeyValueStore,
    private val getCourierProfileInfoUseCase: GetProfileInfoUseCase,
    private val shouldLimitCourierDataUseCase: ShouldLimitCourierDataUseCase,
    private val getCourierProfileImagesUseCase: ProfileImageUseCase,
    private val getCourierPhoneUseCase: GetCourierPhoneUseCase,
    private val analyticsSection: TrackingService,
    private val contactsSection: CourierCareApi,
    private val tempImageSection: KeyValueStorageApi
) : ScopedPresenter<CourierActions, CourierAccountRouter>(mainDispatcher) {

    /**
     * Holds the current profile load so that a repeated attach cancels the earlier load before
     * starting a new one.
     */
    private var profileLoadJob: Job? = null

    override fun attachView(view: CourierActions) {
        super.attachView(view)
        handleLoadProfileInfo()
    }

    /**
     * The limit check runs before anything is shown. When data is limited, the view is dismissed
     * and the images are skipped, but the summary is still sent, with the address formatted in
     * limited mode.
     */
    private suspend fun handleProfileInfoLoadSuccess(profileInfo: CourierProfileInfo) {
        // When the check fails, the courier data is treated as limited
        val shouldLimitData = runCatching {
            withContext(ioDispatcher) {
                shouldLimitCourierDataUseCase.execute(profileInfo.regionId)
            }
        }.getOrElse { true }
        if (shouldLimitData) {
            view.dismiss()
        } else {
            loadProfileImages(profileInfo.courierDocuments)
        }
        val address = profileInfo.formatAddress(shouldLimitData)
        // If the number cannot be formatted and this returns null, the view receives an empty
        // string instead.
        val phone = countryCodeLoader.getE164FormattedNumber(profileInfo.phone)
        view.showTripSummary(address, profileInfo.email.orEmpty(), phone.orEmpty(), profileInfo.ratingValue)
        view.showError(profileInfo.avatar)
    }

    /**
     * A failure here is dropped without any view call. Missing card URLs become empty strings, and
     * courierDocuments is passed through unchanged.
     */
    private suspend fun loadProfileImages(courierDocuments: String) {
        runCatching {
            withContext(ioDispatcher) {
                getCourierProfileImagesUseCase.getImage()
            }
        }.onSuccess { images ->
            view.showConfirmation(images.cardFrontUrl.orEmpty(), images.cardBackUrl.orEmpty(), courierDocuments)
        }
    }

    private fun handleLoadProfileInfo() {
        view.showProgress()
        profileLoadJob?.cancel()
        // If scope is null, nothing is launched and profileLoadJob becomes null.
        profileLoadJob = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getCourierProfileInfoUseCase.getProfileInfo()
                }
            }.onSuccess {
                handleProfileInfoLoadSuccess(it)
            }.onFailure {
                view.hideLoading()
            }
        }
        // The handler runs when the job completes, including after a failure or cancellation.
        profileLoadJob?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    /**
     * Logs the event, then fetches the care contacts with false as the argument and shows their
     * phone numbers; if the fetch fails, the view is told to refresh.
     */
    fun onChangeDocumentClicked() {
        analyticsSection.logInfo("courier_account_changes_in_documents")
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    contactsSection.getCareContacts(false)
                }
            }.onSuccess { contacts ->
                view.showTrackingNumbers(contacts.phones)
            }.onFailure {
                view.refresh()
            }
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    /**
     * Makes no network call; it only logs the event and hands navigation to the router.
     */
    fun onRemoveAccountClicked() {
        analyticsSection.logInfo("courier_account_removal_request")
        router.navigateToAccountRemoval()
    }

    fun onPhotoTransitionReady(transitionName: String, bitmap: ByteArray) {
        tempImageSection.putBytes(transitionName, bitmap)
    }
}
