/*
 * Loads one product's conditions, together with which onboarding cards to show, into a
 * ScreenState. It then turns each DeliveryEvent into a state update or a one-shot DeliveryEffect.
 * On back or update it rebuilds conditions from the edited settings and compares them with freshly
 * fetched ones. Depending on the result it closes the screen, asks about exiting without saving,
 * or saves and closes with a result. All methods share the single screenState through updateState
 * and the state getter, and typedProgress doubles as the loading and success indicator. While
 * state.productType is null, both back and update simply close.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import androidx.lifecycle.viewModelScope
import app.common.findNextElement
import app.common.findPreviousElement
import app.courier.usecase.CurrencyFormatUseCase
import app.mvi.MviViewModel
import app.order5.ProductType
import app.platform.TrackingService
import app.resources.StringProvider
import app.settings.SettingsStore
import app.ui2.CheckMarkStyle
import app.usecase2.GetCurrencySymbolByRegionIdUseCase
import app.usecase2.GetOrderStatisticsUseCase
import info.compose.InfoType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase
import onboarding.ShouldShowPurchaseInCashWizardOnboardingUseCase
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions
import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.ScreenState.DialogState
import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.ScreenState.Onboarding.OnboardingType
import vehicle.IsVehicleProductConditionsChangedUseCase
import vehicle.SaveVehicleProductConditionsUseCase
import vehicle.VehicleProductConditionsUseCase

class DeliveryVehicleProductConditionsViewModel(
    private val getDeliveryVehicleProductConditionsUseCase: VehicleProductConditionsUseCase,
    private val shouldShowPurchaseInCashWizardOnboardingUseCase: ShouldShowPurchaseInCashWizardOnboardingUseCase,
    private val shouldShowAdditionalLoadWizardOnboardingUseCase: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val shouldShowPostPaymentWizardOnboardingUseCase: ShouldShowPostPaymentWizardOnboardingUseCase,
    private val isVehicleProductConditionsChangedUseCase: IsVehicleProductConditionsChangedUseCase,
    private val updateVehicleProductConditionsChangedUseCase: SaveVehicleProductConditionsUseCase,
    private val getOrderStatisticsUseCase: GetOrderStatisticsUseCase,
    private val localDataProvider: SettingsStore,
    private val resourceProvider: StringProvider,
    private val evrivelAnalyticsSection: TrackingService,
    private val getAdditionalLoadPriceUseCase: CurrencyFormatUseCase,
    private val getCurrencySymbolByRegionIdUseCase: GetCurrencySymbolByRegionIdUseCase
) : MviViewModel<ScreenState, DeliveryEvent, DeliveryEffect>(
    initialScreenState = ScreenState(),
) {
    /**
     * Reads the current value on every access, so code running after a suspension point sees the
     * latest state rather than a snapshot.
     */
    private val state: ScreenState get() = screenState.value

    /**
     * Emits only the progress style. distinctUntilChanged keeps changes to other fields from
     * re-emitting it: DEFAULT while working, CHECK_MARK after a save, null when idle.
     */
    val productConditionsState: Flow<CheckMarkStyle?> = screenState
        .map { it.typedProgress }
        .distinctUntilChanged()

    override fun onEvent(event: DeliveryEvent) {
        super.onEvent(event)
        when (event) {
            is DeliveryEvent.BackClicked -> {
                // Back never closes directly; it first checks for unsaved edits.
                handleProductConditionsUpdates()
            }

            is DeliveryEvent.ProductConditionChanged -> {
                applyProductConditionsChange(event)
            }

            is DeliveryEvent.ExitWithoutSavingClicked -> {
                offerEffect(DeliveryEffect.Close)
            }

            is DeliveryEvent.OnboardingCloseClicked -> {
                // Closing the onboarding does not finish it; it only asks for confirmation, and
                // Skip or Stay then resolves the dialog.
                updateState { it.copy(dialogState = DialogState.SkipOnboarding) }
            }

            is DeliveryEvent.OnboardingNextClicked -> {
                // Either advances to the next card or, after the last one, completes every
                // onboarding.
                applySettingsChange()
            }

            is DeliveryEvent.OnboardingSkipClicked -> {
                completeOnboarding()
            }

            is DeliveryEvent.OnboardingStayClicked -> {
                // Leaves the current onboarding card in place and only drops the skip-confirmation
                // dialog.
                updateState { it.copy(dialogState = null) }
            }

            is DeliveryEvent.ExitWithoutSavingDismissed -> {
                updateState { it.copy(dialogState = null) }
            }

            is DeliveryEvent.UpdateDataErrorOkClicked -> {
                updateState { it.copy(dialogState = null) }
            }

            is DeliveryEvent.UpdateProductsClicked -> {
                updateProductsIfNeeded()
            }

            is DeliveryEvent.OnboardingBackClicked -> {
                updateState { state ->
                    state.copy(
                        currentOnboarding = state.onboardings.findPreviousElement(state.currentOnboarding)
                    )
                }
            }

            is DeliveryEvent.OnboardingShown -> {
                trackOnboardingCard(event.type)
            }

            is DeliveryEvent.InfoClicked -> {
                // Info states that map to no InfoType are ignored completely: nothing is tracked
                // and nothing is opened.
                event.infoState.toInfoType()?.let { type ->
                    trackInformer(type)
                    offerEffect(DeliveryEffect.NavigateToInfo(type))
                }
            }
        }
    }

    /**
     * A null code closes the screen before anything is loaded.
     */
    fun setup(productCode: String?) {
        if (productCode == null) {
            offerEffect(DeliveryEffect.Close)
            return
        }
        updateState { it.copy(typedProgress = CheckMarkStyle.DEFAULT) }
        // On success the loaded state replaces the whole state, not a copy of it.
        // invokeOnCompletion then clears typedProgress whether loading succeeded, failed or was
        // cancelled.
        viewModelScope.launch {
            loadData(productCode)
                .onSuccess { state -> updateState { state } }
                .onFailure { offerEffect(DeliveryEffect.Close) }
        }.invokeOnCompletion {
            updateState { it.copy(typedProgress = null) }
        }
    }

    private fun handleProductConditionsUpdates() {
        viewModelScope.launch {
            // The conditions themselves are not needed here, only whether anything was edited. A
            // failed comparison closes the screen as back asked.
            val (isChanged, _) = runCatching { getVehicleProductConditionsChangedState() }.getOrNull() ?: run {
                navigateBack()
                return@launch
            }
            // A null result, when no productType is loaded, also lands in the navigateBack above,
            // because getOrNull merges it with failures.
            if (isChanged) {
                updateState { it.copy(dialogState = DialogState.ExitWithoutSaving) }
                return@launch
            }
            navigateBack()
        }
    }

    private fun updateProductsIfNeeded() {
        // Clears any open dialog and shows progress while the comparison and the save run.
        updateState { it.copy(typedProgress = CheckMarkStyle.DEFAULT, dialogState = null) }
        viewModelScope.launch {
            // Unlike back, a failed comparison keeps the screen open and shows UpdateDataError.
            // The later elvis handles only the null result (no productType), which closes.
            val (hasChanges, conditions) = runCatching { getVehicleProductConditionsChangedState() }
                .getOrElse { _ ->
                    updateState {
                        it.copy(
                            typedProgress = null,
                            dialogState = DialogState.UpdateDataError
                        )
                    }
                    return@launch
                } ?: run {
                navigateBack()
                return@launch
            }
            // With nothing edited there is nothing to send, so the screen just closes.
            if (hasChanges) {
                updateProducts(conditions)
            } else {
                navigateBack()
            }
        }
    }

    /**
     * Any exception from the lookups or the mapper becomes a failed Result, and setup closes the
     * screen on it.
     */
    private suspend fun loadData(productCode: String): Result<ScreenState> = runCatching {
        val productType = ProductType.fromCode(productCode)
        val productConditions = getDeliveryVehicleProductConditionsUseCase.getProductConditions(productType, true)
        // When the fleet restriction applies, the current state is returned with its flag enabled,
        // and the onboarding lookups and the mapper are skipped.
        if (productConditions.checkDriverFleetRestriction()) {
            return@runCatching state.withFlagEnabled()
        }
        val showAdditionalLoadPrice = shouldShowAdditionalLoadWizardOnboardingUseCase.execute()
        // The price formatter is only built when the additional-load wizard will show; otherwise
        // the mapper receives null.
        val extraLoadPrice = if (showAdditionalLoadPrice) getAdditionalLoadPriceUseCase.createFormatter(
            getCurrencySymbolByRegionIdUseCase
                .execute()
        ) else null
        val mapper = ProductConditionsMapper(resourceProvider)
        mapper.toState(
            ProductConditionsMapper.Args(
                productType = productType,
                productConditions = productConditions,
                onboarding = ProductConditionsMapper.Args.Onboarding(
                    showPerformanceRequirementsOnboarding = !localDataProvider.isTermsAccepted(),
                    showAccessibilityOnboarding = !localDataProvider.isNewsRead(),
                    showPurchaseInCashWizard = shouldShowPurchaseInCashWizardOnboardingUseCase(),
                    showAdditionalLoadWizard = showAdditionalLoadPrice,
                    additionalLoadPrice = extraLoadPrice,
                    showPostPaymentWizard = shouldShowPostPaymentWizardOnboardingUseCase()
                )
            )
        )
    }

    /**
     * Runs inside the update coroutine, so the 1000 ms delay holds the check mark on screen before
     * the progress is cleared and CloseWithResult is sent.
     */
    private suspend fun updateProducts(conditions: VehicleProductConditions) {
        runCatching { updateVehicleProductConditionsChangedUseCase.save(conditions) }
            .onSuccess {
                updateState { it.copy(typedProgress = null) }
                updateState { it.copy(typedProgress = CheckMarkStyle.CHECK_MARK) }
                delay(1000L)
                updateState { it.copy(typedProgress = null) }
                offerEffect(DeliveryEffect.CloseWithResult)
            }
            .onFailure {
                // A failed save keeps the screen open with the edits intact and shows
                // UpdateDataError.
                updateState {
                    it.copy(
                        typedProgress = null,
                        dialogState = DialogState.UpdateDataError
                    )
                }
            }
    }

    private fun applyProductConditionsChange(event: DeliveryEvent.ProductConditionChanged) {
        // Delegates to ScreenState.updateState, passing the event's isDependent as isAdditional.
        updateState { state ->
            state.updateState(
                isAdditional = event.isDependent,
                newProductConditions = event.productCondition,
                newChecked = event.checked
            )
        }
    }

    private fun completeOnboarding() {
        viewModelScope.launch {
            // Clears one stored setting per listed onboarding. For example, [Accessibility,
            // AdditionalLoad] calls clearNavigation and then clearBannerCache. An exception stops
            // the remaining clears but is swallowed by runCatching.
            runCatching {
                state.onboardings
                    .forEach { onboarding ->
                        when (onboarding.type) {
                            OnboardingType.PerformanceRequirements -> {
                                localDataProvider.clearRouteHints()
                            }

                            OnboardingType.Accessibility -> {
                                localDataProvider.clearNavigation()
                            }

                            OnboardingType.PurchaseInCash -> {
                                localDataProvider.clearHistory()
                            }

                            OnboardingType.CashlessPostPayment -> {
                                localDataProvider.clearDrafts()
                            }

                            OnboardingType.AdditionalLoad -> {
                                localDataProvider.clearBannerCache()
                            }
                        }
                    }
            }
        }.invokeOnCompletion {
            // Runs even when a clear failed, so the onboarding list is emptied and the dialog
            // closed in every case.
            updateState {
                it.copy(
                    onboardings = emptyList(),
                    currentOnboarding = null, dialogState = null
                )
            }
        }
    }

    private fun applySettingsChange() {
        // With onboardings [A, B] and current A, B becomes current. When findNextElement yields
        // null, every onboarding is completed.
        val nextOnboarding = state.onboardings.findNextElement(state.currentOnboarding)
        if (nextOnboarding != null) {
            updateState { it.copy(currentOnboarding = nextOnboarding) }
            return
        }
        completeOnboarding()
    }

    /**
     * Returns null only when no productType is loaded; a failed fetch throws to the caller.
     */
    private suspend fun getVehicleProductConditionsChangedState(): Pair<Boolean, VehicleProductConditions>? {
        val type = state.productType ?: return null
        val productConditions = state.settingsContent?.toProductConditions()
        val originalProductConditions = getDeliveryVehicleProductConditionsUseCase.getProductConditions(type, false)
        // Keeps every field of the fetched conditions but swaps in the edited list. Without
        // settings content the original list is kept, and the use case decides whether anything
        // changed.
        val updatedProductConditions = originalProductConditions
            .copy(productConditions = productConditions ?: originalProductConditions.productConditions)
        val isChanged = isVehicleProductConditionsChangedUseCase.execute(updatedProductConditions)
        return isChanged to updatedProductConditions
    }

    private fun trackOnboardingCard(type: OnboardingType?) {
        // A null type or any other type is not tracked.
        when (type) {
            OnboardingType.PerformanceRequirements -> {
                // These two events carry order statistics, so they are sent later from a
                // coroutine.
                trackOnboardingWithOrderStatistics("access_to_control_onboarding_card")
            }

            OnboardingType.Accessibility -> {
                trackOnboardingWithOrderStatistics("accessibility_criterias_onboarding_card")
            }

            OnboardingType.PurchaseInCash -> {
                evrivelAnalyticsSection.trackEventWithParams(
                    event = "onboarding_popup",
                    properties = mapOf("current_card" to "driver_buyout_delivery")
                )
            }

            OnboardingType.CashlessPostPayment -> {
                evrivelAnalyticsSection.logInfo("delivery_onboarding_wizard_cashless_postpaid")
            }

            OnboardingType.AdditionalLoad -> {
                evrivelAnalyticsSection.logInfo("delivery_onboarding_wizard_extra_cargo")
            }

            else -> Unit
        }
    }

    private fun trackOnboardingWithOrderStatistics(eventName: String) {
        viewModelScope.launch {
            // A failed statistics fetch drops the event silently.
            runCatching { getOrderStatisticsUseCase.execute() }
                .onSuccess { orderStatistics ->
                    evrivelAnalyticsSection.trackEventWithOrderStatistics(eventName, orderStatistics)
                }
        }
    }

    private fun trackInformer(type: InfoType) {
        val eventName = when (type) {
            InfoType.AdditionalLoad -> "delivery_informer_extra_cargo"
            InfoType.CashlessPostpaid -> "delivery_informer_cashless_postpaid"
            else -> return
        }
        evrivelAnalyticsSection.logInfo(eventName)
    }

    private fun navigateBack() {
        // Clears any progress shown by setup or the update path before closing.
        updateState { it.copy(typedProgress = null) }
        offerEffect(DeliveryEffect.Close)
    }

    // Driver has to be attached to a fleet, but the requirement is not met yet
    private fun VehicleProductConditions.checkDriverFleetRestriction(): Boolean {
        // Any missing link in the chain gives null, so the check is false and loading continues
        // normally.
        val restriction = restrictionRules?.accessible?.driverInFleet
        return restriction?.currentValue == true && !restriction.isSatisfied
    }

    private fun ScreenState.SettingsContent.toProductConditions(): List<VehicleProductConditions.ProductCondition> {
        // Main settings come before additional ones in the rebuilt list.
        val mainSettings = mainSettingsContent.map { it.toProductCondition() }
        val additionalSettings = additionalSettingsContent.map { it.toProductCondition() }
        return mainSettings + additionalSettings
    }

    private fun ScreenState.Setting.toProductCondition(): VehicleProductConditions.ProductCondition {
        // Copies code, value and active flag positionally into a new condition.
        return VehicleProductConditions.ProductCondition(
            productCondition.conditionCode,
            productCondition.value,
            productCondition.isActive
        )
    }
}
