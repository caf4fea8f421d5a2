/*
 * Boolean callback that reports the force-delivery-buyout onboarding answer to the presenter,
 * passing the flag through unchanged.
 */
package app.main

internal class ForceDeliveryBuyoutFunction(
    private val receiver: MainPresenter
) : (Boolean) -> Unit {
    fun forceDeliveryBuyoutConfirmed(confirmed: Boolean) {
        receiver.onForceDeliveryBuyoutOnboardingConfirmed(confirmed)
    }

    override fun invoke(confirmed: Boolean) {
        forceDeliveryBuyoutConfirmed(confirmed)
    }
}
