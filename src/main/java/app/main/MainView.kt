/*
 * Declares the display commands the main screen's view accepts, on top of what it inherits from
 * NetworkErrorView. Members with an empty body are optional no-ops that an implementer overrides
 * only when its screen shows that element, while bodiless members must be implemented by every
 * class implementing MainView. Arguments are plain values, nullable or untyped payloads, or
 * Android resource ids whose kind the @StringRes and @ColorRes annotations let lint check at call
 * sites.
 */
package app.main

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.commission.ProgramState
import app.dialog.ColoredDialogFragment
import app.domain.OnboardingType
import app.links.LinkType
import app.network.base.NetworkErrorView
import driver.geo.Location2
import driver.queue.EnqueueRejectionType
import driver.queue.QueueEventReason
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import vehicle.presentation.BrandType

/**
 * Several commands are overloads that differ only in their parameters, such as showVehicle,
 * showAmount and showChainOfOrdersOnboarding, so the argument list alone decides which one runs.
 */
interface MainView : NetworkErrorView {
    fun hideAudience() {}

    fun hideBadge()

    fun hideBalance()

    fun hideBanner() {}

    fun hideChat() {}

    fun setOnline(online: Boolean) {}

    fun hideContact() {}

    fun hideContacts() {}

    fun hideCopiedMessage() {}

    fun hideEmptyState() {}

    /**
     * ToolbarBadgeSuspendLambda calls this on the presenter's view when its flag is true, and
     * calls hideToolbarBadge when the flag is false.
     */
    fun showBurgerBadge()

    fun showColoredBadge(title: String, value: String, @ColorRes colorRes: Int) {}

    fun hideEnqueueRejection() {}

    fun hideErrorText() {}

    fun hideFilters()

    fun showQueueEvent(reason: QueueEventReason) {}

    fun hideForm() {}

    fun hideIcon() {}

    fun showOnboarding(type: OnboardingType) {}

    fun hideInbox() {}

    fun hideIncompatibleState() {}

    fun showSectors(sectors: List<String>) {}

    fun hideLocation() {}

    fun hideLocked() {}

    /**
     * Abstract, unlike most of the optional members around it, so every implementer must react to
     * a new DriverState.
     */
    fun setDriverState(state: DriverState)

    fun hideLogout() {}

    fun hideMenu() {}

    fun hideMenuBadge() {}

    fun showNotice(item: MainViewItem, @StringRes textRes: Int) {}

    fun showCity(city: String)

    fun hideMessage() {}

    fun setNewYearVisible(visible: Boolean) {}

    fun hideNavigation() {}

    fun hideNeutralBadge() {}

    fun hideOnboarding()

    fun showTimer(text: String, time: Long) {}

    fun hideOrderMethodHint() {}

    /**
     * Redeclared with override and no body, so every MainView implementer must supply it even if
     * the NetworkErrorView declaration carries a default body.
     */
    override fun hideProgress()

    fun hideProgressRange() {}

    fun hideQueueEvent() {}

    fun showOrdersCount(count: Int) {}

    fun hideRange() {}

    fun hideRating() {}

    fun hideReconnect() {}

    fun hideRedBadge() {}

    fun setSpinnerCount(count: Int) {}

    fun hideRejectionReason() {}

    fun showDecisionDialog(visible: Boolean, title: String, text: String) {}

    fun hideRoute() {}

    fun hideSecondary() {}

    fun showDeepLink(link: String) {}

    fun hideSectorName() {}

    fun showSectorName(name: String) {}

    fun hideSectors() {}

    fun hideSoundEnabled() {}

    fun showTin(tin: String) {}

    fun showTinMessage(message: String) {}

    fun showEnqueueRejection(type: EnqueueRejectionType)

    fun hideSpinner() {}

    fun hideSpinnerMessage() {}

    fun hideStatus() {}

    fun showSpinnerMessage(@StringRes messageRes: Int) {}

    fun hideTaxId() {}

    fun hideTinMessage() {}

    fun showLocation(location: Location2) {}

    fun hideTitle() {}

    fun hideUnverifiedAccount() {}

    fun showDialog(@StringRes titleRes: Int, @StringRes messageRes: Int)

    fun showContactText(text: String) {}

    fun showSoundEnabled(enabled: Boolean) {}

    fun showAboutService() {}

    /**
     * Callers may omit the title, which then arrives as null, and the color schema, which then is
     * GREEN; implementers cannot change these defaults because Kotlin overrides inherit the
     * interface's default values.
     */
    fun showMessage(
        @StringRes messageRes: Int,
        @StringRes titleRes: Int? = null,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN
    )

    /**
     * Abstract, unlike the optional showProgressRange, so every implementer must handle a Float
     * progress value.
     */
    fun showProgress(progress: Float)

    fun showAudience() {}

    fun showBadge()

    fun showBalance()

    fun showBanner() {}

    fun showCancelOrder() {}

    /**
     * Optional; takes a current and a total count plus whether to animate the change, and does
     * nothing unless overridden.
     */
    fun showProgressRange(current: Int, total: Int, animate: Boolean) {}

    fun showChat() {}

    fun showCommission() {}

    fun showProgramStates(states: List<ProgramState>, title: String) {}

    fun showVehicleBadge(name: String, count: Int) {}

    fun showContact() {}

    fun showUrl(url: String) {}

    fun showColoredCount(count: Int) {}

    fun showContactDialog(title: String, text: String, buttonText: String) {}

    fun showContacts() {}

    fun showCopiedMessage() {}

    fun showDemoMode()

    fun showDriverSearching() {}

    fun showSecondary(item: MainViewItem) {}

    fun showEmptyState() {}

    fun showFilters(@ColorRes autoTakeCount: Int, @ColorRes etherCount: Int)

    fun showIncompatibleState(@StringRes titleRes: Int, @StringRes messageRes: Int) {}

    fun showForm() {}

    fun showIcon() {}

    fun showStatus(@StringRes statusRes: Int) {}

    fun showMenuBadge(count: Int, @ColorRes colorRes: Int) {}

    fun showInbox() {}

    fun showLocked() {}

    fun showRange(range: Int) {}

    fun showLogout() {}

    fun showMenu() {}

    fun showNeutralBadge() {}

    fun showStatusBadge(count: Int, @ColorRes colorRes: Int) {}

    fun showNewYear() {}

    fun showOnline() {}

    fun showOrderMethod() {}

    fun showPostpayment(enabled: Boolean) {}

    fun showOrderMethodMessage(message: String) {}

    fun showRoutes(count: Int, total: Int) {}

    fun showVerifyAccount(visible: Boolean, text: String) {}

    fun showOutOfService() {}

    fun hideToolbarBadge()

    fun showReconnect() {}

    fun showTitle(title: String) {}

    fun showRoute(item: MainViewItem, @StringRes textRes: Int) {}

    fun showSort() {}

    fun showTotalText(count: Int, text: String) {}

    fun showSupport() {}

    fun showRouteMethod(item: MainViewItem, @StringRes textRes: Int) {}

    fun showTaxId() {}

    fun showRating(rating: Float) {}

    /**
     * brandType defaults to null, so implementers must handle a plate shown without any BrandType;
     * showBrandedVehicle takes a non-null one instead.
     */
    fun showVehicleLicensePlate(licensePlate: String, brandType: BrandType? = null)

    fun showTaxIdError() {}

    fun showTransfer() {}

    fun setSpinnerVisible(visible: Boolean) {}

    fun showUnverifiedAccount()

    fun showVehicleSectors(count: Int) {}

    /**
     * Overloaded: showVehicle() resolves here, while any call passing a licence plate resolves to
     * the next declaration.
     */
    fun showVehicle()

    /**
     * make and model default to null, so showVehicle("AB1234") reaches this overload with both
     * null and implementers must handle that.
     */
    fun showVehicle(licensePlate: String, make: String? = null, model: String? = null)

    fun showWallet() {}

    fun showWebPage() {}

    fun showSecondaryText() {}

    fun showLoggedOut() {}

    fun clearOrders()

    fun clearSelectedVehicle()

    fun closeDrawer()

    fun closeMenu()

    fun closeNavigationDrawer()

    fun closePopup()

    fun closeSidebar()

    fun finishDemoMode()

    fun hideBlacklistRestriction()

    fun hideBrandingBadge()

    fun hideCashbackBadge()

    fun hideChainOfOrdersDistance()

    fun hideHomeSectors()

    fun hideIdentificationCodeInfo()

    fun hideNewYearAnimation()

    fun hideNewYearGraphics()

    fun hidePhotoControl()

    fun hideTinVerificationBadge()

    fun hideTrafficButton()

    fun hideWalletBadge()

    fun moveToLocation(location: Location2)

    /**
     * Distinct from MainNavigation.navigateToVehicleActivity: this one has no default value, so
     * callers must pass navBarView explicitly.
     */
    fun navigateToVehicleActivity(navBarView: Int)

    fun onLoggedOut()

    fun onNavigationReady()

    fun openAddIdentificationCode(sectorId: String)

    fun openCallCenter()

    fun openChainOfOrdersSettings()

    fun openDetails()

    fun openLink(linkType: LinkType, link: String)

    fun openProfile()

    fun openSidebar()

    fun openSomeAction()

    fun openSomeOtherAction()

    fun refreshChainOfOrders()

    fun refreshNewYearState()

    fun resetSessionView()

    fun retry()

    fun setAvatar(avatarUrl: String)

    fun setBadgeCount(count: Int)

    fun setFishPlace(enabled: Boolean)

    fun setName(firstName: String)

    fun setPanelVisible(visible: Boolean)

    fun setRating(rating: Float)

    fun setSectorsVisible(visible: Boolean)

    fun setTrafficEnabled(enabled: Boolean)

    fun setUpListeners()

    fun setUpViews()

    fun setVehicleMenuBadge(visible: Boolean)

    fun setupNavigationMenu()

    fun showAddIdentificationCodePopup()

    fun showBlacklistRestriction()

    fun showBrandedVehicle(licensePlate: String, brandType: BrandType)

    fun showBroadcastFiltersCount(count: Int)

    fun showCashbackBadge()

    fun showChainOfOrdersDistance(distance: Any?)

    /**
     * This, showChainOfOrdersMethod and showChainOfOrdersWarning share the same signature of an
     * OrderMethod and a string resource id, so a call to the wrong one still compiles and only the
     * name selects between them.
     */
    fun showChainOfOrdersError(method: OrderMethod, @StringRes messageRes: Int)

    fun showChainOfOrdersMethod(method: OrderMethod, @StringRes messageRes: Int)

    fun showChainOfOrdersOnboarding()

    /**
     * Overload of the no-argument version above; callers reach it by passing both a title and a
     * message string resource id.
     */
    fun showChainOfOrdersOnboarding(@StringRes titleRes: Int, @StringRes messageRes: Int)

    fun showChainOfOrdersWarning(method: OrderMethod, @StringRes messageRes: Int)

    fun showCloseOnboardingDialog(type: OnboardingType)

    fun showDeactivateManualGeoDialog()

    fun showDebugMenu()

    fun showDeliveryBuyoutOnboarding()

    /**
     * Overload taking a URL; the no-argument version above is picked when no URL is passed.
     */
    fun showDeliveryBuyoutOnboarding(url: String)

    fun showKnowledgePlates()

    /**
     * Takes a callback with no arguments and no result; when it runs and whether a later call
     * replaces an earlier one are left to the implementer.
     */
    fun setReloadAction(action: () -> Unit)

    fun showChainOfOrders(method: OrderMethod)

    fun showDemoOnboarding()

    fun showDemoModeStartScreen()

    /**
     * Takes Any?, so any value including null compiles here and implementers must check its type
     * before using it; the same holds for showChainOfOrdersDistance, showFilterRestrictions, the
     * config of showPostPaymentOnboarding and updateSignalState.
     */
    fun showDispatchingInfo(info: Any?)

    fun showDriverOnboardingNeedUpdate(hasHighlightNeeded: Boolean)

    fun showDriverUpAnimation()

    fun showDriverUpStatic()

    fun showEmptyOrders()

    fun showEmptyVehicleSection()

    fun showEtherOrdersCount(count: Int)

    fun showFastSearchPopup()

    fun showFilterRestrictions(restrictions: Any?)

    fun showFirstOnboarding()

    fun showHomeSectors(sectors: List<String>)

    /**
     * tin is nullable, so implementers must handle a null value.
     */
    fun showIdentificationPopup(tin: String?)

    /**
     * sectorName is nullable while position is not; implementers must handle a null name.
     */
    fun showInQueue(sectorName: String?, position: Int)

    fun showInfo(title: String, description: String)

    fun showLinkUnavailable()

    fun showLocationLoading()

    fun showMainStatus(status: MainStatus)

    fun showMockGeo()

    fun showNetworkError()

    fun showNewYearGraphics()

    fun showNotInQueue()

    fun showOfferFilterCount(ordersCount: Int)

    fun showOfferStatus(reason: QueueEventReason)

    fun showOfflineStateDescription(@StringRes textRes: Int)

    fun showPhotoControlTicket()

    fun showPostPaymentOnboarding(isCashlessPostpaid: Boolean, config: Any?)

    fun showProposalBadgeState(hasUnread: Boolean)

    fun showReadyForEnqueue(sectorName: String?)

    fun showRestrictionMessage(@StringRes stringRes: Int)

    fun showRestrictions()

    fun showSectorPrice(isActivePurchase: Boolean, title: String, price: String)

    fun showServerError()

    fun showSettingsBadge(visible: Boolean)

    /**
     * driverSignal is nullable, so implementers must handle null alongside any Int value.
     */
    fun showSignal(driverSignal: Int?, cityName: String)

    fun showTinVerificationBadge()

    fun showTrafficButton()

    fun showUnknownError()

    fun showValtaVanNotification(title: String)

    fun showVehicleError()

    fun showVehicleSection()

    fun showWalletBadge()

    fun updateSignalState(signalLevel: Any?, proposalsViewModel: Any?, enabled: Boolean)

    fun updateToolbarBurgerBadge(visible: Boolean)

    fun showBubbleTutorial()

    fun showTooltip()

    fun hideLoader()

    fun showHint()

    fun openUrl2(url: String)

    fun setupToolbarIcon()

    /**
     * Overload of the showAmount(Float) below: this one takes the amount as a String together with
     * a currency symbol and a color resource id, while the other takes only a number.
     */
    fun showAmount(amount: String, currencySymbol: String, @ColorRes colorRes: Int)

    fun hideMapButton()

    fun showPaymentDialog()

    /**
     * orderId is nullable, so implementers must handle a dialog without an order id; isCloseable
     * has no default, so callers must pass it.
     */
    fun showPriceDialog(isCloseable: Boolean, orderId: String?, price: String)

    fun disableEther()

    fun showLeftBlockIcon()

    fun showName(name: String)

    fun showEtherTutorial()

    fun showSectorAllowed(area: String)

    fun hideIconBlock()

    fun showSectorRestricted(area: String)

    fun showCityName(name: String)

    fun showDequeueBanner(dequeueReason: QueueEventReason)

    fun showMoveAwayWarning()

    fun showDriverTurnSoon()

    fun openProgram(programId: String, isFromBottomSheet: Boolean)

    fun showBottomSheet()

    fun dismissAllShowCases()

    fun showPlateDenied(@StringRes reasonResId: Int)

    fun hideAnimation()

    fun moveCamera(location: Location2)

    fun showHeaderBubble()

    fun showChainOfOrdersTip(@StringRes titleStringRes: Int, @StringRes descriptionStringRes: Int)

    fun launchScreenForResult(isEnabled: Boolean)

    fun openTicketPhoto(url: String)

    fun showAmount(amount: Float)

    fun showRedBanner()

    fun startMapLoading()

    fun showMainDrawer()

    fun updateStatus(count: Int, colorRes: Int, visible: Boolean)

    fun enableActionButton()

    fun showActionButton()

    /**
     * Optional and takes a currency symbol, unlike showProgramStates, which takes a title; both
     * receive ProgramState lists.
     */
    fun showCommissionPrograms(commissionPrograms: List<ProgramState>, currencySymbol: String) {}

    fun showSector(sectorName: String, sectorNumber: Int)

    fun showDialogWithActions(value: String)

    fun openExternalLink(url: String)

    fun showMapAnimation(themeCode: Int)

    fun showVehicleInfo(licensePlate: String, make: String, model: String)

    fun showLeftIconBlock()

    fun openWalletDetails(walletId: String)

    fun updateIconBlock()

    fun showPaymentMethodSheet(method: OrderMethod)

    fun showRightBlock()

    fun showRetryDialog(@StringRes messageRes: Int, @StringRes buttonRes: Int)

    fun showConfirmationDialog(@StringRes messageRes: Int)

    fun updateFiltersCount(count: Int, @ColorRes colorRes: Int)

    fun showSidebarTip()

    fun dismissDialog()

    /**
     * Shares the shape of a count plus a color resource id with updateFiltersCount, so only the
     * name separates the two.
     */
    fun setEtherFiltersCount(count: Int, @ColorRes colorRes: Int)

    fun showLeftBlock()

    fun showBottomSheet2()

    fun showLeftBlockIcon2()

    fun setEtherBoxVisible(visible: Boolean)

    fun showSectorSnackbar(sectorName: String)

    /**
     * price is nullable, so implementers must handle null; cashless has no default and must always
     * be passed.
     */
    fun showConfirmDialog(cashless: Boolean, price: String?)

    fun tintNavigationIcon()

    fun showSectorPlate(sectorName: String)

    /**
     * showMethodSheet and showMethodPromo share the signature of an OrderMethod and a string
     * resource id, so only the name picks between them.
     */
    fun showMethodSheet(method: OrderMethod, @StringRes stringRes: Int)

    fun setCityName(count: Int, cityName: String)

    fun showMethodPromo(method: OrderMethod, @StringRes stringRes: Int)

    fun showErrorSnackbar()

    fun setRatingText(rating: Float)

    fun hideLeftBlockIcon()

    /**
     * Takes a raw Int status code; nothing in the signature limits its range, so implementers must
     * handle values they do not expect.
     */
    fun playStatusAnimation(statusCode: Int)

    fun refreshContent()

    fun setEmptyText()

    fun showFiltersTip()
}
