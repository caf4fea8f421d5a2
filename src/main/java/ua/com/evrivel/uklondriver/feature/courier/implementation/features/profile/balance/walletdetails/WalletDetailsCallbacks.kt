/*
 * Groups the event handlers of the courier wallet details screen into one immutable value, each a
 * lambda taking nothing, an action id, an onboarding value or a string.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsViewModel.ViewState.ActionsState.Action.ActionId
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsViewModel.ViewState.Onboarding

/**
 * Equality of this data class compares each lambda by reference, so copies built with newly
 * created lambdas compare unequal.
 */
data class WalletDetailsCallbacks(
    val onActionClicked: (ActionId) -> Unit,
    val onPullToRefreshTriggered: () -> Unit,
    val onBackPressed: () -> Unit,
    val onboardingShown: (Onboarding) -> Unit,
    val onboardingNextButtonClicked: (Onboarding) -> Unit,
    val onboardingCancelClicked: () -> Unit,
    val onPendingReplenishmentsClicked: () -> Unit,
    val onBlacklistRestrictionCallClicked: () -> Unit,
    val onContactSupportClicked: (String) -> Unit,
    val onTransactionClicked: (String) -> Unit,
)
