/*
 * Backs a screen where a courier turns delivery product options on or off. It loads the available
 * products as soon as it is created, and UI actions then arrive through handleEvent. Those actions
 * either update a product through the use case, change the local state, log analytics or emit
 * one-off effects such as navigation or close. Each network job runs on ioDispatcher and raises
 * progress when it starts. Progress is cleared in invokeOnCompletion, so it resets after success,
 * failure or cancellation alike. All state changes go through updateState copies, and products are
 * matched by their productCondition.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype

import androidx.lifecycle.viewModelScope
import app.platform.TrackingService
import app.courier4.CourierProductState.ProductCode
import app.courier4.PurchaseOption
import app.mvi.MviViewModel
import app.product.ui.toProductUi
import courier.products.CourierAvailableProductsUseCase
import courier.products.UpdateCourierProductParams
import courier.products.UpdateCourierProductUseCase
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectDeliveryTypeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val localDataProvider: SettingsStore,
    private val evrivelAnalyticsSection: TrackingService,
    private val getAvailableProductsUseCase: CourierAvailableProductsUseCase,
    private val updateCourierProductUseCase: UpdateCourierProductUseCase,
) : MviViewModel<ScreenState, SelectDeliveryTypeAction, DeliveryTypeEvent>(
    initialScreenState = ScreenState(),
) {

    /**
     * Products load in init, so the first screen state shows progress until the first fetch
     * finishes.
     */
    init {
        loadProducts()
    }

    override fun handleEvent(event: SelectDeliveryTypeAction) {
        when (event) {
            is SelectDeliveryTypeAction.InfoClicked -> handleProductCode(event.productCode)
            is SelectDeliveryTypeAction.CheckedChange ->
                onProductCheckedChange(event.productCode, event.productCondition, event.checked)

            // Confirming the error only hides the dialog. Nothing is retried, so the products stay
            // as they were.
            SelectDeliveryTypeAction.ErrorDialogConfirmationClicked -> updateState {
                it.copy(dialogState = DialogState.NoDialog)
            }

            is SelectDeliveryTypeAction.OnboardingNextButtonClicked -> requestBuyoutOnboarding(event.productCondition)
            is SelectDeliveryTypeAction.OnboardingCancelClicked -> requestOnboarding(event.productCondition)
            is SelectDeliveryTypeAction.OnboardingShown -> trackBuyoutOnboardingPopup(event.productCondition)
            SelectDeliveryTypeAction.BackClicked -> onDismiss()
        }
    }

    /**
     * Only the courier product opens the purchase info screen. Info clicks for any other code are
     * ignored.
     */
    private fun handleProductCode(productCode: ProductCode) = when (productCode) {
        ProductCode.DELIVERY_COURIER -> offerEffect(DeliveryTypeEvent.NavigateToPurchaseInCaseInfo)
        else -> Unit
    }

    /**
     * The checkbox shown on screen is changed only after the server update succeeds. If the update
     * fails, the product keeps its old isActive value and the error dialog appears instead.
     */
    fun onProductCheckedChange(
        productCode: ProductCode,
        productCondition: PurchaseOption,
        checked: Boolean,
    ) = viewModelScope.launch {
        updateState { it.copy(progress = true) }
        val result = runCatching {
            withContext(ioDispatcher) {
                updateCourierProductUseCase.updateCourierProduct(
                    params = UpdateCourierProductParams(
                        productCode = productCode,
                        code = productCondition.code,
                        value = productCondition.value,
                        isActive = checked,
                    ),
                )
            }
        }

        // For example, a successful call with checked = true for option X marks every product
        // whose productCondition equals X as active, and clears any dialog.
        if (result.isSuccess) setProductChecked(productCondition = productCondition, checked = checked)

        if (result.isFailure) updateState { it.copy(dialogState = DialogState.ErrorDialog) }
    }.invokeOnCompletion { updateState { it.copy(progress = false) } }

    fun onDismiss() = offerEffect(DeliveryTypeEvent.Close)

    /**
     * On failure products keep their previous value, the error dialog is shown, and progress is
     * reset.
     */
    private fun loadProducts() = viewModelScope.launch {
        updateState { it.copy(progress = true) }
        runCatching {
            withContext(ioDispatcher) {
                getAvailableProductsUseCase.getAvailableProducts()
            }
        }.onFailure { _ ->
            updateState { it.copy(dialogState = DialogState.ErrorDialog) }
        }.onSuccess { products ->
            updateState {
                // A successful load replaces the whole product list rather than merging it, and it
                // dismisses any earlier error dialog.
                it.copy(
                    products = products.map { product -> product.toProductUi() },
                    dialogState = DialogState.NoDialog,
                )
            }
        }
    }.invokeOnCompletion { updateState { it.copy(progress = false) } }

    /**
     * Matching is by productCondition rather than productCode, so every product that shares the
     * condition gets the new value.
     */
    private fun setProductChecked(productCondition: PurchaseOption, checked: Boolean) = updateState { state ->
        state.copy(
            products = state.products.map { product ->
                product.copy(
                    isActive = if (productCondition == product.productCondition) checked else product.isActive,
                )
            },
            dialogState = DialogState.NoDialog,
        )
    }

    private fun requestBuyoutOnboarding(productCondition: PurchaseOption) = onboardingComplete(productCondition)

    private fun requestOnboarding(productCondition: PurchaseOption) = onboardingComplete(productCondition)

    /**
     * The next and cancel onboarding buttons both end here. Clearing runs in invokeOnCompletion,
     * so the onboarding is removed from state even if markOnboardingShown throws.
     */
    private fun onboardingComplete(productCondition: PurchaseOption) = viewModelScope.launch {
        markOnboardingShown(productCondition = productCondition)
    }.invokeOnCompletion {
        clearProductDetails(productCondition = productCondition)
    }

    /**
     * Only PurchaseInCash touches the settings store. Any other option completes without storing
     * anything.
     */
    private suspend fun markOnboardingShown(productCondition: PurchaseOption) = when (productCondition) {
        PurchaseOption.PurchaseInCash -> localDataProvider.clearSectors()
        else -> Unit
    }

    /**
     * Setting onboarding to null for the matching product removes its popup from the UI state, and
     * this also dismisses any dialog.
     */
    private fun clearProductDetails(productCondition: PurchaseOption) = updateState { state ->
        state.copy(
            products = state.products.map { product ->
                product.copy(
                    onboarding = if (productCondition == product.productCondition) null else product.onboarding,
                )
            },
            dialogState = DialogState.NoDialog,
        )
    }

    private fun trackBuyoutOnboardingPopup(productCondition: PurchaseOption) = when (productCondition) {
        // This event name is logged each time the PurchaseInCash onboarding popup is reported as
        // shown.
        PurchaseOption.PurchaseInCash -> evrivelAnalyticsSection.logInfo("courier_buyout_onbording_popup")
    }
}
