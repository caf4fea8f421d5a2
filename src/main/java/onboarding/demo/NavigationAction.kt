package onboarding.demo

/**
 * No action carries data, so each is a singleton compared by identity.
 */
sealed interface NavigationAction {
    data object Next : NavigationAction

    data object Back : NavigationAction

    data object Close : NavigationAction
}
