/*
 * Sealed set of main screen events, so a when over it can be exhaustive without an else branch.
 * Every case but ActivityOnboarding and HighDemandAreasOnboarding is a data object; those two
 * carry a nullable url.
 */
package app.main.state

sealed interface MainScreenEvent {

    data object None : MainScreenEvent

    data object DefaultError : MainScreenEvent

    data object MainScreenOnboardingCompleted : MainScreenEvent

    data object MainScreenOnboardingSkip : MainScreenEvent

    data object SosSuccess : MainScreenEvent

    data object SosError : MainScreenEvent

    data object SosAlreadySentError : MainScreenEvent

    data object ExitFastSearchConfirmation : MainScreenEvent

    data class ActivityOnboarding(val url: String?) : MainScreenEvent

    data object PurchaseInCashOnboarding : MainScreenEvent

    data object Sos : MainScreenEvent

    data class HighDemandAreasOnboarding(val url: String?) : MainScreenEvent
}
