/*
 * Drives a driver account screen, including its tax-identification plate, badge and verification
 * flow. Attaching a view starts several independent coroutines in the presenter scope: a region
 * check followed by the profile load and the optional driver-license image load, plus restriction
 * observation and the plate/badge decision. Remote and use-case calls mostly run on ioDispatcher
 * inside runCatching. Each success or failure becomes calls on the view, and navigation goes
 * through the router, exposed as taxIdentificationView. State shared between methods is plateShown
 * and a lazily cached Firebase flag, which together decide whether the tutorial path is taken.
 */
package app.profile.account

import app.domain.PaymentProvider
import app.driver2.DriverApi
import app.images.ImagesGateway
import app.network.base.ScopedPresenter
import app.numeric.ifNotEmpty
import app.numeric.isNotNullOrEmpty
import app.numeric.isTrue
import app.phone2.PhoneFormatter
import app.platform.TrackingService
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.profile.IsNeedShowTinVerificationPlateUseCase
import app.profile.SetTinVerificationPlateWasShownUseCase
import app.profile.TaxIdentificationVerificationUseCase
import app.region.IsUkraineRegionUseCase
import app.storage.KeyValueStore
import app.usecase.contacts.GetContactsUseCase
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.FirebaseFeatureChecker
import app.usecase2.GetDriverPhoneUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.whome.ProfileInfo
import app.whome.TaxIdentificationStatus
import errormessages.ErrorMessageMapper
import firebase.FirebaseCase
import images.DriverImages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phone2.PhoneNumberFormatter
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

/**
 * Receives the main dispatcher only to pass it to ScopedPresenter. ioDispatcher is kept for the
 * blocking calls made inside coroutines.
 */
class AccountPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    internal val profileInfoSection: DriverApi.ProfileApi,
    internal val contactsSection: DriverApi.ContactResourcesApi,
    private val changePhoneRepository: KeyValueStore,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val tempImageSection: DriverApi.KeyValueStorageApi,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val observeFilteredRestrictionsUseCase: ObserveActiveRestrictionsUseCase,
    private val getPaymentSettingsUseCase: DriverConfigurationUseCase,
    internal val getDriverImagesUseCase: ImagesGateway,
    internal val isNeedShowTinVerificationBadgeUseCase: IsNeedShowTinVerificationBadgeUseCase,
    internal val isNeedShowTinVerificationPlateUseCase: IsNeedShowTinVerificationPlateUseCase,
    internal val isNeedShowTaxIdentificationVerificationUseCase: TaxIdentificationVerificationUseCase,
    private val setTinVerificationPlateWasShownUseCase: SetTinVerificationPlateWasShownUseCase,
    internal val paymentSection: DriverApi.PaymentsApi2,
    internal val getContactResourcesUseCase: GetContactsUseCase,
    private val shouldRestrictScreenCaptureUseCase: FirebaseFeatureChecker,
    internal val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val firebaseCase: FirebaseCase,
    private val isUkraineRegionUseCase: IsUkraineRegionUseCase,
) : ScopedPresenter<AccountView, TaxIdentificationView>(mainDispatcher) {

    // Stays false until the region check in onTakeView finishes. While it is false,
    // isTaxIdentificationTutorialNeeded returns true whatever the Firebase flag says.
    private var plateShown: Boolean = false

    // The scope is nullable, so every launch here uses ?.launch. With no scope the block never
    // runs and no invokeOnCompletion handler is attached, so a progress indicator shown beforehand
    // is not hidden.
    private val presenterScope get() = scope
    internal val accountView get() = view
    private val taxIdentificationView get() = router

    // The Firebase flag is read on first access through taxIdentificationEnabled and then cached
    // for the lifetime of the presenter.
    private val taxIdentificationLazy = lazy { firebaseCase.isTaxIdentificationEnabled() }

    private val taxIdentificationEnabled by taxIdentificationLazy

    // Only the region check and the tutorial decision run in sequence. loadProfileInfo launches
    // its own coroutine, so the profile may still be loading when the tutorial check runs. The
    // calls after the launch start right away and do not wait for the region check.
    override fun onTakeView(view: AccountView) {
        super.onTakeView(view)
        presenterScope?.launch {
            // Falls back to true when the region check fails
            plateShown = runCatching { isUkraineRegionUseCase.execute() }.getOrElse { true }
            loadProfileInfo()
            // Example: the region check returns true and the Firebase flag is true, so the
            // tutorial is not needed. Then no license images are loaded and hideDocumentsList is
            // not called.
            if (isTaxIdentificationTutorialNeeded()) {
                loadDriverLicense()
                view.hideDocumentsList()
            }
        }
        handleRestrictions()
        handleTinVerificationPlate()
        restrictScreenCapture()
    }

    private fun showError(throwable: Throwable) {
        val (title, message) = ErrorMessageMapper().mapToDescription(throwable)
        view.showTitleAndMessage(title, message)
    }

    // Progress is shown before the launch and hidden on completion, which covers success, failure
    // and cancellation alike. A failed profile fetch closes the screen instead of reporting an
    // error.
    private fun loadProfileInfo() {
        view.showProgress()
        presenterScope?.launch {
            runCatching { withContext(ioDispatcher) { profileInfoSection.getProfileInfo() } }
                .onSuccess(::showProfileInfo)
                .onFailure { view.closeScreen() }
        }?.invokeOnCompletion { view.hideProgress() }
    }

    private fun showProfileInfo(profileInfo: ProfileInfo) {
        // Shows the full name when the tutorial path applies and only the first name otherwise.
        // Because this reads plateShown, the result depends on whether the region check finished
        // first.
        val name = if (isTaxIdentificationTutorialNeeded()) {
            "${profileInfo.firstName} ${profileInfo.lastName}"
        } else {
            "${profileInfo.firstName}"
        }
        // A null formatted phone, email or driving license is passed to the view as an empty
        // string.
        val phone = countryCodeLoader.getE164FormattedNumber(profileInfo.phone)
        view.showAccountSummary(name, profileInfo.email.orEmpty(), phone.orEmpty(), profileInfo.drivingLicense.orEmpty(), profileInfo.rating)
        view.showEmail(profileInfo.avatar)
    }

    private fun restrictScreenCapture() {
        if (shouldRestrictScreenCaptureUseCase.isEnabled()) {
            view.restrictScreenCapture()
        }
    }

    // The profile is refetched only when isTrue() holds for the configuration's requirement flag.
    // Otherwise the support screen is shown and the save button hidden, with no network call.
    private fun handleTaxIdentificationInfo() {
        val settings = getPaymentSettingsUseCase.getConfiguration()
        if (settings?.isTaxIdentificationRequired.isTrue()) {
            presenterScope?.launch {
                // The whole profile is fetched only to read its taxIdentification. A failed fetch
                // shows the save button.
                runCatching { withContext(ioDispatcher) { profileInfoSection.getProfileInfo().taxIdentification } }
                    .onSuccess(::handleTaxIdentificationStatus)
                    .onFailure { view.showSaveButton() }
            }
        } else {
            view.showSupportScreen()
            view.hideSaveButton()
        }
    }

    private fun handleTaxIdentificationStatus(taxIdentification: ProfileInfo.TaxIdentification) {
        when (taxIdentification) {
            is ProfileInfo.TaxIdentification.Passport -> showTaxIdentificationMessage(taxIdentification.number)
            is ProfileInfo.TaxIdentification.TaxIdentificationNumber -> showTaxIdentificationWarning(taxIdentification.tin)
        }
    }

    // An identified status switches the view to its verified state. An unidentified one loads the
    // tutorial URL asynchronously and shows the toast immediately, without waiting for that URL.
    private fun updateTinVerificationState(status: TaxIdentificationStatus) {
        if (status.isIdentified) {
            view.hideTinVerificationBadge()
            view.showLogoutProgress()
            view.showProfileLoaded()
            view.showRetryButton()
        } else {
            showTaxIdentificationTutorial()
            view.showSuccessToast()
        }
    }

    private fun handleTaxIdentificationUi(ui: TaxIdentificationUi) {
        if (ui.isNeedShowTaxIdentificationVerification) {
            handleTaxIdentificationVerificationStatus()
        } else {
            view.hideRetryButton()
        }
    }

    // Plate and badge shown: showErrorToast then hideLogoutProgress. Plate without badge:
    // showErrorToast then showProfileLoaded. No plate: only showLogoutProgress, and the badge flag
    // is ignored.
    private fun handleTaxIdentificationVisibility(ui: TaxIdentificationUi) {
        if (ui.isNeedShowPlate) {
            view.showErrorToast()
            if (ui.isNeedShowBadge) {
                view.hideLogoutProgress()
            } else {
                view.showProfileLoaded()
            }
        } else {
            view.showLogoutProgress()
        }
    }

    private fun handleTaxIdentificationVerificationStatus() {
        presenterScope?.launch {
            // Takes the first entry whose provider is FONDY. A failed fetch or no FONDY entry
            // leaves null, which hides the retry button.
            val taxIdentification = runCatching { profileInfoSection.getProfileInfo() }.getOrNull()
                ?.taxIdentificationInfo?.find { it.paymentProvider == PaymentProvider.FONDY }

            if (taxIdentification != null) {
                updateTinVerificationState(taxIdentification)
            } else {
                view.hideRetryButton()
            }
        }
    }

    private fun handleTinVerificationPlate() {
        presenterScope?.launch {
            // The three checks run one after another in a single withContext. If any one throws,
            // all three fall back to the all-false defaults, which hides the plate and the retry
            // button.
            val ui = runCatching {
                withContext(ioDispatcher) {
                    TaxIdentificationUi(
                        isNeedShowPlate = isNeedShowTinVerificationPlateUseCase.execute(),
                        isNeedShowBadge = isNeedShowTinVerificationBadgeUseCase.execute(),
                        isNeedShowTaxIdentificationVerification = isNeedShowTaxIdentificationVerificationUseCase.execute(),
                    )
                }
            }.getOrElse { TaxIdentificationUi() }
            // Visibility is applied before the verification check, and the check may launch a
            // further coroutine.
            handleTaxIdentificationVisibility(ui)
            handleTaxIdentificationUi(ui)
        }
    }

    // Both calls launch separate coroutines, so their view updates can arrive in either order.
    fun refreshTaxIdentification() {
        handleTaxIdentificationInfo()
        handleTinVerificationPlate()
    }

    private fun showTaxIdentificationMessage(number: String?) {
        if (number != null) {
            view.showSurname(number)
        }
    }

    private fun showTaxIdentificationWarning(tin: String?) {
        if (tin != null) {
            view.showPhone(tin)
        } else {
            view.showSaveButton()
        }
    }

    // Example: plateShown true and the Firebase flag false gives !true || !false, so the result is
    // true. Only when both are true does this return false.
    private fun isTaxIdentificationTutorialNeeded() = !plateShown || !isTaxIdentificationBadgeShown()

    // A URL for which isNotNullOrEmpty() holds shows refreshing. Any other URL, or a failed fetch,
    // shows the retry button.
    private fun showTaxIdentificationTutorial() {
        presenterScope?.launch {
            runCatching { withContext(ioDispatcher) { getKnowledgeBaseUrlsUseCase.execute().taxIdentificationTutorial } }
                .onSuccess { url ->
                    if (url.isNotNullOrEmpty()) {
                        view.showRefreshing()
                    } else {
                        view.showRetryButton()
                    }
                }
                .onFailure { view.showRetryButton() }
        }
    }

    fun onTaxIdentificationTutorialClicked() {
        presenterScope?.launch {
            // runCatching has no failure handler, so errors are dropped silently. A null URL also
            // leads to no navigation.
            runCatching {
                val url = withContext(ioDispatcher) { getKnowledgeBaseUrlsUseCase.execute().taxIdentificationTutorial }
                if (url != null) {
                    taxIdentificationView.showMessage(url)
                }
            }
        }
    }

    fun onCallToDriverCareClicked() {
        presenterScope?.launch {
            // Here progress is shown inside the coroutine, unlike loadProfileInfo, and it is
            // hidden on completion whatever the outcome. Failures go through ErrorMessageMapper
            // into a title and message.
            view.showProgress()
            runCatching { withContext(ioDispatcher) { contactsSection.getDriverCareContacts() } }
                .onSuccess { view.showDocuments(it.phones) }
                .onFailure { showError(it) }
        }?.invokeOnCompletion { view.hideProgress() }
    }

    fun onContactPhoneNumberClicked() {
        // The analytics event is logged before the coroutine starts, so it is recorded even if no
        // navigation follows.
        evrivelAnalyticsSection.logInfo("edit_phone_screen")
        presenterScope?.launch {
            val phone = getDriverPhoneUseCase.execute()
            val countryCode = PhoneFormatter.getCountryCode(phone)
            // The phone is split into country code and subscriber number in the store before
            // navigating. With no detectable country code, nothing is stored and no navigation
            // happens.
            if (countryCode != null) {
                changePhoneRepository.setKey(countryCode)
                changePhoneRepository.setValue(PhoneFormatter.extractSubscriberNumber(phone, countryCode))
                taxIdentificationView.showTaxIdError(phone)
            }
        }
    }

    fun onHelpClicked() {
        taxIdentificationView.showTaxIdForm()
    }

    fun onDeleteAccountClicked() {
        evrivelAnalyticsSection.logInfo("delete_account_request_button")
        taxIdentificationView.navigateBack()
    }

    fun onTaxIdentificationNumberInfoClicked() {
        taxIdentificationView.showInfoDialog(InfoPresenter.InfoType.TAX_IDENTIFICATION_NUMBER)
    }

    fun saveTempImage(key: String, bitmap: ByteArray) {
        // The bytes are stored under the caller's key as given.
        tempImageSection.putBytes(key, bitmap)
    }

    fun onRatingClicked() {
        evrivelAnalyticsSection.logInfo("rating_screen")
        taxIdentificationView.hideProgress13()
    }

    fun onTinVerificationPlateShown() {
        setTinVerificationPlateWasShownUseCase.execute()
    }

    fun onTinVerificationPlateClicked() {
        evrivelAnalyticsSection.logInfo("pass_identification_profile_tap")
        presenterScope?.launch {
            // Failures are ignored, and navigation happens only when ifNotEmpty runs its block for
            // the URL.
            runCatching { withContext(ioDispatcher) { getContactResourcesUseCase.execute().tinValidationUrl } }
                .onSuccess { url -> url.ifNotEmpty { taxIdentificationView.showMessage(it) } }
        }
    }

    fun onSupportClicked() {
        taxIdentificationView.showTutorialClosed()
    }

    fun onVerifyTaxIdentificationClicked() {
        evrivelAnalyticsSection.logInfo("check_identification_status_tap")
        presenterScope?.launch {
            view.showCardsLoading()
            // Verification is requested for FONDY only. A failure calls showSuccessToast, and a
            // null or unidentified result shows the documents list.
            runCatching { withContext(ioDispatcher) { paymentSection.verifyTaxIdentification(PaymentProvider.FONDY) } }
                .onSuccess { taxIdentification ->
                    taxIdentification?.let { updateProfileTinVerificationInfo(it) }
                    if (taxIdentification?.isIdentified.isTrue()) {
                        view.hideTinVerificationBadge()
                        view.showLogoutProgress()
                        view.showProfileLoaded()
                    } else {
                        view.showDocumentsList()
                    }
                }
                .onFailure { view.showSuccessToast() }
        }
    }

    // Does a read-modify-write of the stored profile: an entry with the same payment provider is
    // replaced by newValue and the others are kept. If no entry matches, the list is written back
    // unchanged and newValue is not added.
    private fun updateProfileTinVerificationInfo(newValue: TaxIdentificationStatus) {
        presenterScope?.launch {
            runCatching {
                val profileInfo = profileInfoSection.getProfileInfo()
                val updatedVerification = profileInfo.taxIdentificationInfo.map {
                    if (it.paymentProvider == newValue.paymentProvider) newValue else it
                }
                profileInfoSection.updateProfileInfo(profileInfo.copy(taxIdentificationInfo = updatedVerification))
            }.onFailure { showError(it) }
        }
    }

    fun reloadProfileInfo() {
        loadProfileInfo()
    }

    // Badge visibility is exactly the cached Firebase flag.
    private fun isTaxIdentificationBadgeShown() = taxIdentificationEnabled

    private fun loadDriverLicense() {
        presenterScope?.launch {
            runCatching {
                // Image fetch failures are ignored. A missing license front or back image is
                // passed to the view as an empty value.
                withContext(ioDispatcher) { getDriverImagesUseCase.fetchImages().images }
            }
                .onSuccess { images ->
                    view.showAvatar(images[DriverImages.DriverImageType.DRIVER_LICENSE_FRONT].orEmpty())
                    view.showName(images[DriverImages.DriverImageType.DRIVER_LICENSE_BACK].orEmpty())
                }
        }
    }

    private fun handleRestrictions() {
        // Runs from attach onward, alongside the other coroutines, and does not depend on the
        // region check.
        presenterScope?.launch {
            // Collects for as long as the scope lives; each list shows or hides the blacklist warning.
            observeFilteredRestrictionsUseCase.observeActiveRestrictions().collect(BlacklistCollector(this@AccountPresenter))
        }
    }

    // The all-false defaults also serve as the fallback when any of the three checks fails in
    // handleTinVerificationPlate.
    internal data class TaxIdentificationUi(
        val isNeedShowPlate: Boolean = false,
        val isNeedShowBadge: Boolean = false,
        val isNeedShowTaxIdentificationVerification: Boolean = false,
    )
}
