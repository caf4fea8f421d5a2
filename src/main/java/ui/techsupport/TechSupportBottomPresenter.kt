/*
 * Runs a tech-support bottom sheet that offers a call to support or a chat through Viber, Telegram
 * or Facebook. When a view is taken, three coroutines collect boolean flows from firebaseCase and
 * ask the CellsView to show a cell once a flag is true and the matching URL is non-empty. Each
 * click logs an event chosen by the entry point, then resolves a phone number or URL, passes it to
 * the router and closes the sheet.
 */
package ui.techsupport

import android.net.Uri

import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.usecase.contacts.GetDispatcherPhoneUseCase
import app.usecase.contacts.GetFacebookUrlUseCase
import app.usecase.contacts.GetTelegramUrlUseCase
import app.usecase.contacts.GetViberUrlUseCase
import app.usecase2.GetDriverPhoneUseCase
import firebase.FirebaseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class TechSupportBottomPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val getDispatcherPhoneUseCase: GetDispatcherPhoneUseCase,
    private val getViberUrlUseCase: GetViberUrlUseCase,
    private val getTelegramUrlUseCase: GetTelegramUrlUseCase,
    private val getFacebookUrlUseCase: GetFacebookUrlUseCase,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase,
    private val firebaseCase: FirebaseCase,
    private val evrivelAnalyticsSection: TrackingService,
) : ScopedPresenter<CellsView, TechSupportView>(mainDispatcher) {

    /**
     * Stays null until setEntryPoint is called; while it is null, click handlers skip logging but
     * still open the contact.
     */
    private var entryPoint: OpenedFrom? = null

    override fun onTakeView(view: CellsView) {
        super.onTakeView(view)

        // Each collector runs for the lifetime of the presenter scope; if scope is null, nothing
        // is collected and no cells are shown.
        scope?.launch {
            firebaseCase.bearingFromCoordinateFlow.collect(ViberAvailabilityCollector(this@TechSupportBottomPresenter, view))
        }
        scope?.launch {
            firebaseCase.supportFacebookEnabledFlow.collect(TelegramAvailabilityCollector(this@TechSupportBottomPresenter, view))
        }
        scope?.launch {
            firebaseCase.cardIoEnabledFlow.collect(FacebookAvailabilityCollector(this@TechSupportBottomPresenter, view))
        }
    }

    /**
     * Throws IllegalStateException when no router is attached; it is called inside onSuccess,
     * outside runCatching, so that exception is not captured in the Result.
     */
    private fun requireView(): TechSupportView = checkNotNull(router)

    fun setEntryPoint(entryPoint: OpenedFrom?) {
        this.entryPoint = entryPoint
    }

    fun onCallToSupportClicked() {
        // MAIN_DRAWER maps to "sidebar_" events and CURRENT_ORDER maps to "actions_" events; any
        // other value, including null, logs nothing.
        when (entryPoint) {
            OpenedFrom.MAIN_DRAWER -> evrivelAnalyticsSection.logInfo("sidebar_udsupport_call")
            OpenedFrom.CURRENT_ORDER -> evrivelAnalyticsSection.logInfo("actions_udsupport_call")
            else -> Unit
        }
        // Both onSuccess blocks run in order on the same Result, so the dialer opens before close
        // is called.
        scope?.launch {
            // A null phone number becomes a failed Result through checkNotNull, so neither
            // onSuccess block runs and the sheet stays open.
            kotlin.runCatching { checkNotNull(getDispatcherPhoneUseCase.execute()) }
                .onSuccess { requireView().openDialer(it) }
                .onSuccess { requireView().close() }
        }
    }

    fun onWriteInViberClicked() {
        when (entryPoint) {
            OpenedFrom.MAIN_DRAWER -> evrivelAnalyticsSection.logInfo("sidebar_udsupport_viber")
            OpenedFrom.CURRENT_ORDER -> evrivelAnalyticsSection.logInfo("actions_udsupport_viber")
            else -> Unit
        }
        scope?.launch {
            // Failures from either use case or from Uri.parse are captured here, so the link opens
            // and the sheet closes only on success.
            kotlin.runCatching {
                // Viber link is the configured base URL followed by the driver's phone
                Uri.parse(getViberUrlUseCase.execute() + getDriverPhoneUseCase.execute())
            }.onSuccess { requireView().openLink(it) }
                .onSuccess { requireView().close() }
        }
    }

    fun onWriteInTelegramClicked() {
        when (entryPoint) {
            OpenedFrom.MAIN_DRAWER -> evrivelAnalyticsSection.logInfo("sidebar_udsupport_tg")
            OpenedFrom.CURRENT_ORDER -> evrivelAnalyticsSection.logInfo("actions_udsupport_tg")
            else -> Unit
        }
        scope?.launch {
            // The Telegram URL goes to openFile, while the Viber link goes to openLink; if parsing
            // fails, the sheet stays open.
            kotlin.runCatching { Uri.parse(getTelegramUrlUseCase.execute()) }
                .onSuccess { requireView().openFile(it) }
                .onSuccess { requireView().close() }
        }
    }

    fun onWriteInFacebookMessengerClicked() {
        when (entryPoint) {
            OpenedFrom.MAIN_DRAWER -> evrivelAnalyticsSection.logInfo("sidebar_udsupport_fb")
            OpenedFrom.CURRENT_ORDER -> evrivelAnalyticsSection.logInfo("actions_udsupport_fb")
            else -> Unit
        }
        scope?.launch {
            // The Facebook URL goes to openUri; if parsing fails, the sheet stays open.
            kotlin.runCatching { Uri.parse(getFacebookUrlUseCase.execute()) }
                .onSuccess { requireView().openUri(it) }
                .onSuccess { requireView().close() }
        }
    }

    /**
     * Fed by bearingFromCoordinateFlow. A false value does nothing and never hides a cell that is
     * already shown.
     */
    private class ViberAvailabilityCollector(
        private val presenter: TechSupportBottomPresenter,
        private val view: CellsView
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            showViberCellIfEnabled(value)
        }

        // The cell is shown only when the feature is enabled and a URL is configured
        private suspend fun showViberCellIfEnabled(isEnabled: Boolean) {
            if (!isEnabled) return
            // The URL is read again on each true emission, through the presenter's private
            // property, which this nested class can access.
            val viberUrl = presenter.getViberUrlUseCase.execute()
            if (!viberUrl.isNullOrEmpty()) {
                view.showCallCell()
            }
        }
    }

    /**
     * Fed by supportFacebookEnabledFlow; a true value with a non-empty Telegram URL calls
     * showEmailCell.
     */
    private class TelegramAvailabilityCollector(
        private val presenter: TechSupportBottomPresenter,
        private val view: CellsView
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            showTelegramCellIfEnabled(value)
        }

        private suspend fun showTelegramCellIfEnabled(isEnabled: Boolean) {
            if (!isEnabled) return
            val telegramUrl = presenter.getTelegramUrlUseCase.execute()
            if (!telegramUrl.isNullOrEmpty()) {
                view.showEmailCell()
            }
        }
    }

    /**
     * Fed by cardIoEnabledFlow; a true value with a non-empty Facebook URL calls showRateCell.
     */
    private class FacebookAvailabilityCollector(
        private val presenter: TechSupportBottomPresenter,
        private val view: CellsView
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            showFacebookCellIfEnabled(value)
        }

        private suspend fun showFacebookCellIfEnabled(isEnabled: Boolean) {
            if (!isEnabled) return
            val facebookUrl = presenter.getFacebookUrlUseCase.execute()
            if (!facebookUrl.isNullOrEmpty()) {
                view.showRateCell()
            }
        }
    }
}
