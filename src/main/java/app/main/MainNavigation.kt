/*
 * Declares the navigation commands the main screen can issue: leaving the screen, opening other
 * screens, links and web pages, and switching a few flags such as refresh or postpayment. It
 * extends Disposable, so every implementer must satisfy that interface too. Members written with
 * an empty body do nothing unless overridden, so an implementer overrides only the ones its screen
 * supports, while every bodiless member must be implemented.
 */
package app.main

import mvp.Disposable
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel
import ua.com.evrivel.uklondriver.features.web.WebActivity

interface MainNavigation : Disposable {
    fun closeScreen()

    /**
     * Callers may omit the URL, which then arrives as null, so implementers must handle the no-URL
     * case; an override cannot declare a different default.
     */
    fun navigateToBonuses(bonusUrl: String? = null)

    /**
     * Omitting the argument passes 0.
     */
    fun navigateToVehicleActivity(openFromTab: Int = 0)

    fun openChat() {}

    fun openDetails(orderId: String)

    fun openDriverCare() {}

    fun openHelp()

    fun openInvoices() {}

    fun openLink(link: String)

    fun openLogin()

    fun openMap() {}

    fun openNotifications()

    fun openOrders()

    fun openPrivateEntrepreneur() {}

    fun openProfile()

    fun openRoute(sectorId: String) {}

    fun openSecurity() {}

    fun openSettings()

    fun openSupport()

    fun openTaxIdentification(openingSource: ChangeTaxIdentificationNumberActivity.Companion.OpeningSource)

    fun openTinInput() {}

    fun openTransactions() {}

    fun openTransfer(orderId: String) {}

    fun openUrl(url: String)

    fun openVehicles()

    fun openWallet()

    /**
     * Overload of the no-argument openWallet; a call that passes a wallet id resolves here
     * instead.
     */
    fun openWallet(walletId: String)

    fun openWebPage(url: String, external: Boolean)

    fun openWebPage(url: String, type: WebActivity.WebPageType)

    fun openWithdrawFunds(
        destination: String,
        launchingSource: WithdrawFundsOptionsViewModel.LaunchingSource
    )

    fun setPostpaymentEnabled(enabled: Boolean) {}

    fun setRefreshEnabled(enabled: Boolean) {}

    fun clearSession()

    fun navigateToFilters()

    fun navigateToVehicleTab()

    fun navigateToWallet()

    fun navigateToWalletSelection()

    fun navigationMultipleWallets()

    fun navigationSingleWallet(walletId: String)

    fun openAboutService()

    fun openAppUpdate()

    fun openBonusProgram(programId: String, isForciblyUpdate: Boolean)

    fun openBonuses(bonuses: Any?)

    fun openBranding()

    fun openBrowser(url: String)

    fun openCommissionPrograms(isPlanned: Boolean)

    fun openDriverProfile()

    fun openEarnings()

    fun openEfir()

    fun openHistory()

    fun openKarma()

    fun openMenu()

    fun openMenuScreen()

    fun openPhotoControl(url: String)

    fun openRestrictions()

    fun openSidebarItem()

    fun openWallets()

    fun setMockGeo(enable: Boolean)

    fun showSectorInfo(sectorName: String)
}
