/*
 * Groups ten event handlers as function values in one object, so a caller can pass every reaction
 * at once instead of as separate parameters. Handlers receive an ActionId, an Onboarding value
 * (nullable for the next and cancel handlers) or a String id, and the rest take no arguments.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState.ActionsState.Action.ActionId
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState.Onboarding

/**
 * As a data class, equality compares each function reference, so two instances built from freshly
 * created lambdas are unequal even if their bodies match.
 */
data class WalletDetailsCallbacks(
    val onActionClicked: (ActionId) -> Unit,
    val onPullToRefreshTriggered: () -> Unit,
    val onBackPressed: () -> Unit,
    val onboardingShown: (Onboarding) -> Unit,
    val onboardingNextButtonClicked: (Onboarding?) -> Unit,
    val onboardingCancelClicked: (Onboarding?) -> Unit,
    val onPendingPaymentsClicked: () -> Unit,
    val onBlacklistRestrictionCallClicked: () -> Unit,
    val onContactSupportClicked: (id: String) -> Unit,
    val onTransactionClicked: (orderId: String) -> Unit
) {
    // String form is labelled "Callbacks" rather than the class name.
    override fun toString(): String =
        "Callbacks(onActionClicked=$onActionClicked, onPullToRefreshTriggered=$onPullToRefreshTriggered, " +
            "onBackPressed=$onBackPressed, onboardingShown=$onboardingShown, " +
            "onboardingNextButtonClicked=$onboardingNextButtonClicked, onboardingCancelClicked=$onboardingCancelClicked, " +
            "onPendingPaymentsClicked=$onPendingPaymentsClicked, " +
            "onBlacklistRestrictionCallClicked=$onBlacklistRestrictionCallClicked, " +
            "onContactSupportClicked=$onContactSupportClicked, onTransactionClicked=$onTransactionClicked)"
}
