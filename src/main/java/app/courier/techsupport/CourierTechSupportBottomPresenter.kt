/*
 * Builds a support sheet: once a view is attached, three remote-config flows decide which contact
 * cells appear. Each click handler fetches a contact URL or phone, passes it to the router, then
 * closes the sheet. All work is launched in the presenter's scope and is skipped while that scope
 * is null.
 */
package app.courier.techsupport

import android.net.Uri
import app.courier.contacts.GetMiriDorPhoneUseCase
import app.network.base.ScopedPresenter
import app.usecase.contacts.GetFacebookUrlUseCase
import app.usecase.contacts.GetTelegramUrlUseCase
import app.usecase.contacts.GetViberUrlUseCase
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import profile.GetCourierPhoneUseCase
import ui.techsupport.CellsView
import ui.techsupport.TechSupportView

class CourierTechSupportBottomPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val getDispatcherPhoneUseCase: GetMiriDorPhoneUseCase,
    private val getViberUrlUseCase: GetViberUrlUseCase,
    private val getTelegramUrlUseCase: GetTelegramUrlUseCase,
    private val getFacebookUrlUseCase: GetFacebookUrlUseCase,
    private val getCourierPhoneUseCase: GetCourierPhoneUseCase,
    private val firebaseCase: FirebaseCase

) : ScopedPresenter<CellsView, TechSupportView>(mainDispatcher) {

    override fun onTakeView(view: CellsView) {
        super.onTakeView(view)
        // A support cell is shown only while its flag is on and its URL is set.
        scope?.launch {
            // Each collector runs for the life of the scope. Every true emission reads the URL
            // again and may call the show method again, and a false emission hides nothing. Here
            // this flag is paired with the Viber URL and the call cell.
            firebaseCase.bearingFromCoordinateFlow.collect { isAvailable ->
                if (isAvailable) {
                    val viberUrl = getViberUrlUseCase.execute()
                    if (!viberUrl.isNullOrEmpty()) {
                        view.showCallCell()
                    }
                }
            }
        }
        scope?.launch {
            // Same pattern: this flag is paired with the Telegram URL and the email cell.
            firebaseCase.supportFacebookEnabledFlow.collect { isAvailable ->
                if (isAvailable) {
                    val telegramUrl = getTelegramUrlUseCase.execute()
                    if (!telegramUrl.isNullOrEmpty()) {
                        view.showEmailCell()
                    }
                }
            }
        }
        scope?.launch {
            // This flag is paired with the Facebook URL and the rate cell.
            firebaseCase.cardIoEnabledFlow.collect { isAvailable ->
                if (isAvailable) {
                    val facebookUrl = getFacebookUrlUseCase.execute()
                    if (!facebookUrl.isNullOrEmpty()) {
                        view.showRateCell()
                    }
                }
            }
        }
    }

    fun onWriteInFacebookMessengerClicked() {
        scope?.launch {
            // runCatching covers both the fetch and the parse. On any failure nothing opens and
            // the sheet stays open, because close runs only in onSuccess.
            runCatching {
                Uri.parse(getFacebookUrlUseCase.execute())
            }.onSuccess {
                router?.openUri(it)
                router?.close()
            }
        }
    }

    fun onWriteInTelegramClicked() {
        scope?.launch {
            runCatching {
                Uri.parse(getTelegramUrlUseCase.execute())
            }.onSuccess {
                router?.openFile(it)
                router?.close()
            }
        }
    }

    fun onWriteInViberClicked() {
        scope?.launch {
            runCatching {
                // The courier phone is appended directly to the Viber URL, so a base of "a/" and a
                // phone of "123" give "a/123".
                Uri.parse("${getViberUrlUseCase.execute()}${getCourierPhoneUseCase.execute()}")
            }.onSuccess {
                router?.openLink(it)
                router?.close()
            }
        }
    }

    fun onCallToSupportClicked() {
        scope?.launch {
            runCatching {
                getDispatcherPhoneUseCase.getDispatcherPhone()
            }.onSuccess {
                // A null phone skips the dialer, but close still runs.
                it?.let { phone -> router?.openDialer(phone) }
                router?.close()
            }
        }
    }
}
