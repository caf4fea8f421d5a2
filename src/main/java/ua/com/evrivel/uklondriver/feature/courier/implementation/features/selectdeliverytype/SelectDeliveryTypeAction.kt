/*
 * User events for this screen, all MviEvent cases of one sealed interface, so a handler's when
 * over them can be exhaustive.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype

import app.courier4.CourierProductState.ProductCode
import app.courier4.PurchaseOption
import app.mvi.MviEvent

sealed interface SelectDeliveryTypeAction : MviEvent {
    data object BackClicked : SelectDeliveryTypeAction
    /**
     * Carries the new checked value with product and option, so one event covers both checking and
     * unchecking.
     */
    data class CheckedChange(
        val productCode: ProductCode,
        val productCondition: PurchaseOption,
        val checked: Boolean
    ) : SelectDeliveryTypeAction

    data class InfoClicked(val productCode: ProductCode) : SelectDeliveryTypeAction
    data object ErrorDialogConfirmationClicked : SelectDeliveryTypeAction
    /**
     * Each onboarding event carries the purchase option it concerns.
     */
    data class OnboardingNextButtonClicked(val productCondition: PurchaseOption) :
        SelectDeliveryTypeAction

    data class OnboardingShown(val productCondition: PurchaseOption) :
        SelectDeliveryTypeAction

    data class OnboardingCancelClicked(val productCondition: PurchaseOption) :
        SelectDeliveryTypeAction
}
