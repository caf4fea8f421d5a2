/*
 * Defines three singleton navigation commands, so a when over them needs no else branch.
 */
package onboarding.demo

sealed interface NavigationAction {
    data object NextAction : NavigationAction

    data object BackAction : NavigationAction

    data object CloseAction : NavigationAction
}
