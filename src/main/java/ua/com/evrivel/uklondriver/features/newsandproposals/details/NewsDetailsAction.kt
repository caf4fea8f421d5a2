/*
 * Defines every outgoing action of the news details screen as a sealed MviEvent, so a when over
 * them can be exhaustive: navigation targets plus Close.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals.details

import app.mvi.MviEvent

internal sealed interface NewsDetailsAction : MviEvent {
    /**
     * Wallet, statistics and bonus each come twice: this form carries a walletId, and a
     * parameterless variant below carries none.
     */
    data class NavigateToWallet(val walletId: String) : NewsDetailsAction

    data class NavigateToStatistics(val walletId: String) : NewsDetailsAction

    data class NavigateToBonus(val walletId: String) : NewsDetailsAction

    data object NavigateToWallets : NewsDetailsAction

    data object NavigateToStatisticsWalletSelection : NewsDetailsAction

    data object NavigateToBonusWalletSelection : NewsDetailsAction

    data object NavigateToServiceMessages : NewsDetailsAction

    data object NavigateToSelectVehicle : NewsDetailsAction

    data object NavigateToAccount : NewsDetailsAction

    data object NavigateToVehicleDetails : NewsDetailsAction

    data object NavigateToAboutService : NewsDetailsAction

    data object NavigateToSettings : NewsDetailsAction

    data object NavigateToKarma : NewsDetailsAction

    data object Close : NewsDetailsAction

    /**
     * Holds the URL string exactly as given; nothing here checks or parses it.
     */
    data class NavigateToBrowser(val url: String) : NewsDetailsAction
}
