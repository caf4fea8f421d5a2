/*
 * User and lifecycle inputs to the delivery product-conditions screen: back and
 * exit-without-saving choices, toggling a product condition, retrying a failed update or
 * confirming its error, and onboarding navigation.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import app.mvi.MviEvent
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions
import product.restriction.ServiceType

interface DeliveryEvent : MviEvent {
    data object BackClicked : DeliveryEvent
    /**
     * Carries the toggled product condition with its new checked state; isDependent travels with
     * it unchanged.
     */
    data class ProductConditionChanged(
        val isDependent: Boolean,
        val productCondition: VehicleProductConditions.ProductCondition,
        val checked: Boolean
    ) : DeliveryEvent
    data object UpdateDataErrorOkClicked : DeliveryEvent
    data object UpdateProductsClicked : DeliveryEvent
    data object ExitWithoutSavingClicked : DeliveryEvent
    data object ExitWithoutSavingDismissed : DeliveryEvent
    data object OnboardingCloseClicked : DeliveryEvent
    data object OnboardingSkipClicked : DeliveryEvent
    data object OnboardingNextClicked : DeliveryEvent
    data object OnboardingBackClicked : DeliveryEvent
    data object OnboardingStayClicked : DeliveryEvent
    /**
     * The type is nullable, so this event can be sent without any onboarding type.
     */
    data class OnboardingShown(val type: ScreenState.Onboarding.OnboardingType?) : DeliveryEvent
    /**
     * Holds a ServiceType, not the InfoType that NavigateToInfo carries.
     */
    data class InfoClicked(val infoState: ServiceType) : DeliveryEvent
}
