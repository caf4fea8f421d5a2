/*
 * Drives a vehicle details screen. When the view attaches, it fetches a vehicle image and loads
 * the assigned vehicle together with its product list, then renders the details, products,
 * branding and priority badge, photo-control ticket and onboarding state. Three pending-onboarding
 * flags are set after each render and cleared by the complete* methods, which also clear entries
 * in SettingsStore; the view-facing handlers read these flags to pick a popup or a button state.
 * productStates holds the product rows shown in the view and is replaced on each change. Remote
 * calls run on ioDispatcher inside coroutines launched on the presenter scope, and analytics go
 * through TrackingService.
 */
package vehicledetails

import app.common.models.VehicleData
import app.domain.DraftStatus
import app.driver2.DriverApi
import app.errors.DateException
import app.errors.MarkerException
import app.errors.SubCodeException
import app.images.VehicleImagesGateway
import app.network.base.NetworkAwarePresenter
import app.order5.ProductType
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.settings.SettingsStore
import app.ui2.CheckMarkStyle
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.GetVehicleProductsUseCase
import app.usecase2.ReleaseVehicleUseCase
import errormessages.ErrorMessageMapper
import images.VehicleImages.VehicleImageType
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import onboarding.ShouldShowVehiclePostPaymentWizardOnboardingUseCase
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleBodyType
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState
import ua.com.evrivel.uklondriver.base.model.vehicle.hasProductCondition
import vehicle.GetPhotoControlUrlUseCase
import vehicle.presentation.BrandType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mainDispatcher and networkAvailabilityUseCase are passed straight to NetworkAwarePresenter;
 * every other dependency is kept for use inside the handlers below.
 */
class VehicleDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    networkAvailabilityUseCase: BooleanSupplier,
    private val ioDispatcher: CoroutineDispatcher,
    private val vehicleSection: DriverApi.VehicleApi2,
    private val profileInfoSection: DriverApi.ProfileApi,
    private val evrivelAnalyticsSection: TrackingService,
    private val localDataProvider: SettingsStore,
    private val getContactResourcesUseCase: GetContactsUseCase,
    private val getPhotoControlUrlUseCase: GetPhotoControlUrlUseCase,
    private val getOrderStatisticsUseCase: GetOrderStatisticsUseCase,
    private val getVehicleImagesUseCase: VehicleImagesGateway,
    private val releaseVehicleUseCase: ReleaseVehicleUseCase,
    private val getVehicleProductsUseCase: GetVehicleProductsUseCase,
    private val shouldShowAdditionalLoadWizardOnboardingUseCase: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val shouldShowVehiclePostPaymentWizardOnboardingUseCase: ShouldShowVehiclePostPaymentWizardOnboardingUseCase,
) : NetworkAwarePresenter<VehicleDetailsScreen, VehicleDetailsView>(mainDispatcher, networkAvailabilityUseCase) {

    /**
     * Null means the fleet type has not been looked up yet; getFleetType fills it on first use.
     */
    private var privateAutoparkFlag: Boolean? = null
    /**
     * Copied from the last rendered vehicle, with a null value stored as false; it is only read as
     * an analytics property in onAddBrandingClicked.
     */
    private var hasDispatchingPriority: Boolean = false
    /**
     * Ticket from the last render. When it is null, onPhotoControlButtonClicked still sends its
     * event but does not navigate.
     */
    private var photoControlTicket: Vehicle.PhotoControlTicket? = null

    /**
     * Each flag is true while that onboarding step is still pending. handleOnboarding sets them
     * after a render, and completeMainOnboarding, completePurchaseInCashOnboarding and
     * completePostPaymentOnboarding reset them.
     */
    private var isCompletingMainOnboarding: Boolean = false
    private var isCompletingPurchaseInCashOnboarding: Boolean = false
    private var isCompletingPostPaymentOnboarding: Boolean = false

    /**
     * Keeps its initial value until renderVehicle runs, so exit-vehicle analytics sent before a
     * successful load carry that value.
     */
    private var chosenVehicleUid: String = ""
    /**
     * Rebuilt on every render with all badges off, so a reload drops badges set earlier;
     * updateProductState swaps in a new list and never mutates the old one.
     */
    private var productStates: List<VehicleProductStateUi> = emptyList()


    override fun onTakeView(view: VehicleDetailsScreen) {
        super.onTakeView(view)

        // Runs independently of the vehicle load. A failure is dropped silently, and a map without
        // a VEHICLE_RIGHT entry falls back to an empty value through orEmpty.
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getVehicleImagesUseCase.fetchVehicleImages()
                }.images
            }.onSuccess { images ->
                view.showVehicleClass(images[VehicleImageType.VEHICLE_RIGHT].orEmpty())
            }
        }

        // Started right after the image request is launched, so both loads run at the same time.
        loadVehicleData()
    }

    private fun loadVehicleData() {
        scope?.launch {
            view.hideKeyboard()

            runCatching {
                // Both requests are started before either is awaited, so they run concurrently,
                // and the pair is built only once both have returned.
                val vehicleDeferred = async {
                    vehicleSection.getVehicle2(isForciblyUpdate = true)
                }
                val productsDeferred = async {
                    getVehicleProductsUseCase.getVehicleProducts()
                }
                vehicleDeferred.await() to productsDeferred.await()
            }.onSuccess { (assignedVehicle, products) ->
                if (assignedVehicle == null) {
                    trackNoActiveVehicle()
                    view.showOnboardingScreen()
                } else {
                    renderVehicle(VehicleData(assignedVehicle, products))
                }
            }.onFailure {
                view.showLoadingError()
            }
        }?.invokeOnCompletion {
            view.showRetry()
        }
    }

    /**
     * Repeats the full load, so the vehicle is re-rendered, product badges reset and the
     * onboarding checks run again.
     */
    fun reloadVehicleData() {
        loadVehicleData()
    }

    /**
     * Switching on completes every onboarding step, while switching off only refreshes the release
     * button's enabled state.
     */
    fun onOnboardingToggled(isOn: Boolean) {
        if (isOn) {
            onCompleteOnboardingClicked()
        } else {
            showOnboardingChooseScreen()
        }
    }

    /**
     * While purchase-in-cash onboarding is pending the buyout popup is shown; otherwise only the
     * branding visibility is updated.
     */
    fun onOnboardingNextClicked() {
        if (isCompletingPurchaseInCashOnboarding) {
            showBuyoutOnboardingPopup()
        } else {
            showPostPaymentOnboarding()
        }
    }

    fun onReleaseVehicleConfirmed() {
        // Progress is shown before the coroutine starts and hidden in invokeOnCompletion, so it
        // disappears whatever the outcome.
        view.showProgress(CheckMarkStyle.DEFAULT)
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    releaseVehicleUseCase.execute()
                }
            }.onSuccess {
                router.closeScreen()
            }.onFailure { error ->
                when (error) {
                    is DateException -> showReleaseActiveOrdersError(error.subCode)
                    is MarkerException -> showReleaseErrorFromCode(error)
                    else -> showReleaseError((error as? SubCodeException)?.subCode)
                }
            }
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    fun onPhotoControlButtonClicked() {
        // DRAFT maps to "draft" and CLARIFICATION to "clarification"; any other status, or no
        // ticket at all, sends a null status value.
        val statusParam = when (photoControlTicket?.status) {
            DraftStatus.DRAFT -> "draft"
            DraftStatus.CLARIFICATION -> "clarification"
            else -> null
        }
        evrivelAnalyticsSection.trackEventWithParams(
            "active_car_photocontrol_button_click",
            mapOf("status" to statusParam)
        )
        // Navigation needs a ticketId: the ticket's id is turned into a URL by the use case, and
        // that URL is passed to router.showVehicleColor.
        photoControlTicket?.ticketId?.let { ticketId ->
            scope?.launch {
                val url = getPhotoControlUrlUseCase.invoke(ticketId)
                router.showVehicleColor(url)
            }
        }
    }

    fun onCompleteOnboardingClicked() {
        // Main onboarding is cleared unconditionally and the DELIVERY row gets a badge. The last
        // two steps are cleared only if their own checks still report them as needed.
        scope?.launch {
            completeMainOnboarding()
            updateProductState(ProductType.Handled(ProductType.CarCategory.DELIVERY), true)
            completePurchaseInCashOnboarding()
            completePostPaymentOnboarding()
        }
    }

    fun onNextOnboardingPartTwoClicked() {
        scope?.launch {
            showPendingOnboarding()
        }
    }

    fun onCloseOnboardingClicked(currentCard: String? = null) {
        // Statistics are fetched and tracked only when a card name is given, while navigateBack
        // runs at once without waiting for that request.
        currentCard?.let { tracker ->
            scope?.launch {
                runCatching {
                    withContext(ioDispatcher) {
                        getOrderStatisticsUseCase.execute()
                    }
                }.onSuccess { profileDriver ->
                    evrivelAnalyticsSection.trackEventWithOrderStatistics(
                        event = "onboarding_popup",
                        statistics = profileDriver,
                        params = mapOf("current_card" to tracker)
                    )
                }
            }
        }
        view.navigateBack()
    }

    fun onCloseOnboardingApproved() {
        view.showLoadingError()
        // Completes all three steps in order and then tracks the skip event with the driver's
        // order statistics; a failed statistics request sends no event.
        scope?.launch {
            completeMainOnboarding()
            completePurchaseInCashOnboarding()
            completePostPaymentOnboarding()
            runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }.onSuccess { profileDriver ->
                evrivelAnalyticsSection.trackEventWithOrderStatistics(
                    event = "onboarding_popup_skip",
                    statistics = profileDriver
                )
            }
        }
    }

    fun onCloseOnboardingCanceled() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }.onSuccess { profileDriver ->
                evrivelAnalyticsSection.trackEventWithOrderStatistics(
                    event = "onboarding_popup_stay",
                    statistics = profileDriver
                )
            }
        }
    }

    fun onAddBrandingClicked() {
        // The knowledge-base request runs in the background and opens the URL only when it is
        // non-null. The analytics event below is sent right away, before the URL arrives.
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getContactResourcesUseCase.execute().knowledgeBaseUrls.driverBranding
                }
            }.onSuccess { knowledgeUrl ->
                knowledgeUrl?.let { router.showVehicleModel(it) }
            }
        }
        evrivelAnalyticsSection.trackEventWithParams(
            event = "add_branding_button",
            properties = mapOf("car_priority" to hasDispatchingPriority)
        )
    }

    fun onVehicleDetailsOpened() {
        router.showOnboarding()
    }

    fun showOnboardingComplete() {
        view.showBrandingDeleted()
    }

    fun completeOnboardingFromScreen() {
        view.hideLoading()
    }

    fun showPostPaymentOnboarding() {
        // Branding is visible only when neither purchase-in-cash nor post-payment onboarding is
        // pending.
        view.setBrandingVisible(canShowOnboarding())
    }

    fun onVehicleReleaseClicked() {
        router.showReleaseConfirmation()
    }

    fun onExitVehicleClicked() {
        // The dialog is shown, then two separate events carrying the same vehicle uid are tracked,
        // one for the tap and one for the popup.
        view.showClosingDialog()
        evrivelAnalyticsSection.trackEventWithParams(
            event = "vehicle_screen_exit_vehicle_tap",
            properties = mapOf("chosen_vehicle" to chosenVehicleUid)
        )
        evrivelAnalyticsSection.trackEventWithParams(
            event = "vehicle_screen_exit_vehicle_popup",
            properties = mapOf("chosen_vehicle" to chosenVehicleUid)
        )
    }

    fun onProductsInfoClicked() {
        evrivelAnalyticsSection.logInfo("vehicle_screen_products_info_tap")
        // Opens the vehicle classes URL once it loads; a failed request or a null URL leads to no
        // navigation.
        fetchVehicleClassesUrl { url ->
            router.showVehicleModel(url)
        }
    }

    fun onVehiclePhotoButtonClickedTracked() {
        evrivelAnalyticsSection.logInfo("vehicle_screen_vehicle_photo_button_tap")
        router.showReturnAcceptance()
    }

    fun onProductStateClicked(productStateUi: VehicleProductStateUi) {
        // A badge is cleared only if the row currently has one, and the row's product opens its
        // screen either way.
        if (productStateUi.isBadged) {
            updateProductState(productStateUi.product.productType, false)
        }
        updateProductTitle(productStateUi.product)
    }

    private fun renderVehicle(vehicleData: VehicleData) {
        // The uid and product list are assigned first, because the coroutines launched below, such
        // as the purchase-in-cash check in handleOnboarding, read productStates.
        chosenVehicleUid = vehicleData.vehicle.uid
        productStates = vehicleData.products.map { product ->
            VehicleProductStateUi(product, false)
        }

        // The title joins make and model with a space: make "X" and model "Y" give "X Y".
        view.showVehicleDetails(
            "${vehicleData.vehicle.make} ${vehicleData.vehicle.model}",
            vehicleData.vehicle.licensePlate
        )

        // A missing body type or year is passed to the view as null rather than as a placeholder.
        view.showVehicleCard(
            vehicleData.vehicle.colorCode,
            vehicleData.vehicle.bodyType?.let { getBodyTypeStringRes(it) },
            vehicleData.vehicle.year?.toString()
        )

        if (productStates.isNotEmpty()) {
            view.showVehicleProducts(productStates)
        } else {
            view.showEmptyState()
        }

        if (vehicleData.vehicle.isFromPrivateFleet) {
            view.showBackConfirm()
        }

        // handleOnboarding and handleAdditionalLoadWizardOnboarding launch coroutines, so their
        // view updates arrive after renderVehicle has returned.
        handleBrandingPriority(vehicleData)
        handleVehicleClassesAndServices()
        handleOnboarding()
        showPhotoControlTicket(vehicleData.vehicle.photoControlTicket)
        handleAdditionalLoadWizardOnboarding()
    }

    private fun handleBrandingPriority(vehicleData: VehicleData) {
        // The when branches are checked in order. Branded with priority gives
        // BRANDED_WITH_PRIORITY; branded only gives BRANDED. Priority with isBranded false gives
        // PRIORITY plus the add-branding flow, and priority with isBranded null gives PRIORITY
        // alone. isBranded false without priority runs only the add-branding flow, and isBranded
        // null without priority shows nothing.
        hasDispatchingPriority = vehicleData.vehicle.hasDispatchingPriority ?: false
        when {
            vehicleData.vehicle.isBranded == true && vehicleData.vehicle.hasDispatchingPriority == true -> {
                view.showEvent(BrandType.BRANDED_WITH_PRIORITY)
            }
            vehicleData.vehicle.isBranded == true -> {
                view.showEvent(BrandType.BRANDED)
            }
            vehicleData.vehicle.hasDispatchingPriority == true -> {
                view.showEvent(BrandType.PRIORITY)
                if (vehicleData.vehicle.isBranded != null) {
                    handleAddBranding(vehicleData.vehicle.isFromPrivateFleet)
                }
            }
            vehicleData.vehicle.isBranded != null -> {
                handleAddBranding(vehicleData.vehicle.isFromPrivateFleet)
            }
        }
    }

    private fun handleVehicleClassesAndServices() {
        fetchVehicleClassesUrl {
            view.showNetworkError()
        }
    }

    private fun handleOnboarding() {
        // Main onboarding counts as pending when tracking is disabled. If it is pending, loading
        // is hidden; otherwise the next pending step is shown.
        scope?.launch {
            val isTrackingEnabled = localDataProvider.isTrackingEnabled()
            isCompletingMainOnboarding = !isTrackingEnabled
            isCompletingPurchaseInCashOnboarding = isNeedShowPurchaseInCash()
            isCompletingPostPaymentOnboarding = shouldShowPostPaymentOnboarding()

            if (isCompletingMainOnboarding) {
                view.hideLoading()
            } else {
                showPendingOnboarding()
            }
        }
    }

    private suspend fun isNeedShowPurchaseInCash(): Boolean {
        // Once the update has been marked as notified the answer is false. Otherwise it is true if
        // any product row has the "repurchase" condition, so an empty product list gives false.
        return if (localDataProvider.isUpdateNotified()) {
            false
        } else {
            productStates.any { state ->
                state.product.hasProductCondition("repurchase")
            }
        }
    }

    private fun showOnboardingChooseScreen() {
        // Release is enabled only when neither main nor purchase-in-cash onboarding is pending.
        view.setReleaseEnabled(!isCompletingMainOnboarding && !isCompletingPurchaseInCashOnboarding)
    }

    private fun canShowOnboarding(): Boolean {
        return !isCompletingPurchaseInCashOnboarding && !isCompletingPostPaymentOnboarding
    }

    private suspend fun shouldShowPostPaymentOnboarding(): Boolean {
        return shouldShowVehiclePostPaymentWizardOnboardingUseCase.invoke()
    }

    private fun showPendingOnboarding() {
        // Purchase-in-cash takes precedence over post-payment, and when neither is pending nothing
        // is shown.
        when {
            isCompletingPurchaseInCashOnboarding -> showBuyoutOnboardingPopup()
            isCompletingPostPaymentOnboarding -> showOnboardingChooseScreen()
        }
    }

    private fun showBuyoutOnboardingPopup() {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "onboarding_popup",
            properties = mapOf("current_card" to "driver_buyout_vehicle")
        )
        // The first argument is true once main onboarding is done, and the second is true once
        // post-payment onboarding is done.
        view.setButtonsState(!isCompletingMainOnboarding, !isCompletingPostPaymentOnboarding)
    }

    private suspend fun completeMainOnboarding() {
        localDataProvider.clearDialogs()
        isCompletingMainOnboarding = false
    }

    private suspend fun completePurchaseInCashOnboarding() {
        // The check is run again here. If it now returns false, because the update was already
        // notified or no repurchase product exists, the flag keeps its current value and nothing
        // is cleared.
        if (isNeedShowPurchaseInCash()) {
            localDataProvider.clearGeoData()
            isCompletingPurchaseInCashOnboarding = false
        }
    }

    private suspend fun completePostPaymentOnboarding() {
        // As with purchase-in-cash, the flag is reset only when the use case still reports that
        // the step should be shown.
        if (shouldShowPostPaymentOnboarding()) {
            localDataProvider.clearBanner()
            isCompletingPostPaymentOnboarding = false
        }
    }

    private fun handleAdditionalLoadWizardOnboarding() {
        scope?.launch {
            // Runs after the render has set productStates, so the DELIVERY badge is applied to the
            // new list.
            if (shouldShowAdditionalLoadWizardOnboardingUseCase.execute()) {
                updateProductState(ProductType.Handled(ProductType.CarCategory.DELIVERY), isBadged = true)
            }
        }
    }

    private fun showPhotoControlTicket(ticket: Vehicle.PhotoControlTicket?) {
        // The ticket is stored for the photo-control button; with no ticket the view gets
        // showProgress instead of a status.
        photoControlTicket = ticket
        ticket?.let {
            view.showVehicleStatus(
                it.deadlineAtInMillis,
                it.status
            )
        } ?: run {
            view.showProgress()
        }
    }

    private fun handleAddBranding(isFromPrivateFleet: Boolean) {
        // Only private-fleet vehicles fetch the branding URL, and progress is hidden when that job
        // ends, whatever its outcome.
        if (isFromPrivateFleet) {
            scope?.launch {
                view.showProgress(CheckMarkStyle.DEFAULT)
                runCatching {
                    withContext(ioDispatcher) {
                        getContactResourcesUseCase.execute().knowledgeBaseUrls.driverBranding
                    }
                }.onSuccess { knowledgeUrl ->
                    handleAddBrandingGetKnowledgeUrlSuccess(knowledgeUrl)
                }
            }?.invokeOnCompletion {
                view.hideProgress()
            }
        }
    }

    private suspend fun handleAddBrandingGetKnowledgeUrlSuccess(driverBranding: String?) {
        // A null or empty URL stops here. Otherwise an invalid cache enables saving and clears the
        // push settings, and a valid cache disables saving.
        if (driverBranding.isNullOrEmpty()) return

        if (!localDataProvider.isCacheValid()) {
            view.setSaveEnabled(true)
            localDataProvider.clearPushSettings()
            return
        }

        view.setSaveEnabled(false)
    }

    private fun updateProductState(productType: ProductType, isBadged: Boolean) {
        // Rows are matched by productType equality, and every matching row gets the new badge
        // value. The view is refreshed even when nothing matched, and an empty list shows the
        // empty state.
        productStates = productStates.map { state ->
            if (state.product.productType == productType) {
                state.copy(isBadged = isBadged)
            } else {
                state
            }
        }
        if (productStates.isNotEmpty()) {
            view.showVehicleProducts(productStates)
        } else {
            view.showEmptyState()
        }
    }

    private fun updateProductTitle(product: VehicleProductState) {
        // The same code from ProductType.toCode is sent to showBrandingImage for delivery types
        // and to showVehicleNumber for all other types.
        val productCode = ProductType.toCode(product.productType)
        if (ProductType.isDelivery(product.productType)) {
            router.showBrandingImage(productCode)
        } else {
            router.showVehicleNumber(productCode)
        }
    }

    private fun fetchVehicleClassesUrl(callback: (String) -> Unit) {
        // The callback runs only when the request succeeds and returns a non-null URL, on the
        // scope's dispatcher after withContext has returned.
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getContactResourcesUseCase.execute().knowledgeBaseUrls.vehicleClassesAndServices
                }
            }.onSuccess { vehicleClassesAndServicesUrl ->
                vehicleClassesAndServicesUrl?.let { url ->
                    callback(url)
                }
            }
        }
    }

    private fun showReleaseError(subCode: Int?) {
        trackExitVehicleError(subCode, "release_vehicle_description")
        // The subCode may be null here; it is tracked as given, next to the generic description
        // key.
        view.showTitleAndMessage(
            title = R.string.dialog_release_vehicle_error_title,
            body = R.string.dialog_release_vehicle_error_text
        )
    }

    private fun showReleaseActiveOrdersError(subCode: Int?) {
        trackExitVehicleError(subCode, "release_vehicle_has_active_orders_description")
        view.showTitleAndMessage(
            title = R.string.dialog_release_vehicle_has_active_orders_title,
            body = R.string.dialog_release_vehicle_has_active_orders_text
        )
    }

    private fun showReleaseErrorFromCode(error: MarkerException) {
        trackExitVehicleError(error.subCode, "release_vehicle_description")
        // The mapper returns a pair whose first element becomes the title and whose second becomes
        // the body.
        val errorMessage = ErrorMessageMapper().mapToDescription(error)
        view.showTitleAndMessage(
            title = errorMessage.first,
            body = errorMessage.second
        )
    }

    private fun trackExitVehicleError(subCode: Int?, errorText: String?) {
        // The error code and text values may be null, and they are sent that way.
        evrivelAnalyticsSection.trackEventWithParams(
            event = "vehicle_screen_exit_vehicle_error",
            properties = mapOf(
                "chosen_vehicle" to chosenVehicleUid,
                "error_code" to subCode,
                "error_text" to errorText
            )
        )
    }

    private fun trackNoActiveVehicle() {
        // Launched separately, so the onboarding screen opens without waiting for the profile
        // lookup that getFleetType may need.
        scope?.launch {
            val fleetType = getFleetType()
            val params = hashMapOf("fleet_type" to fleetType)
            evrivelAnalyticsSection.trackEventWithParams(
                event = "choose_vehicle_screen_no_active_vehicle",
                properties = params
            )
        }
    }

    // The private fleet flag is looked up once and cached for later calls.
    private suspend fun getFleetType(): String {
        if (privateAutoparkFlag == null) {
            val profileInfo = profileInfoSection.getProfileInfo()
            // The flag is true when at least one fleet is private, so an empty fleet list gives
            // "fleet".
            privateAutoparkFlag = profileInfo.fleets.any { it.isPrivate }
        }
        return if (privateAutoparkFlag == true) "private_autopark" else "fleet"
    }

    private fun getBodyTypeStringRes(bodyType: VehicleBodyType): Int {
        // The when has no else branch, so any new VehicleBodyType constant needs a branch here
        // before the code compiles.
        return when (bodyType) {
            VehicleBodyType.MINIVAN -> R.string.vehicle_detail_body_type_minivan
            VehicleBodyType.COUPE -> R.string.vehicle_detail_body_type_coupe
            VehicleBodyType.SEDAN -> R.string.vehicle_detail_body_type_sedan
            VehicleBodyType.VAN -> R.string.vehicle_detail_body_type_van
            VehicleBodyType.CROSSOVER -> R.string.vehicle_detail_body_type_crossover
            VehicleBodyType.ESTATE -> R.string.vehicle_detail_body_type_estate
            VehicleBodyType.SPORT_VEHICLE -> R.string.vehicle_detail_body_type_sport_vehicle
            VehicleBodyType.PICKUP -> R.string.vehicle_detail_body_type_pickup
            VehicleBodyType.HATCHBACK -> R.string.vehicle_detail_body_type_hatchback
        }
    }
}
