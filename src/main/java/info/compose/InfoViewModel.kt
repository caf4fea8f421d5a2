/*
 * Backs the info screen. onInfoTypeSelected publishes a ViewState built from the type's fixed
 * title and description strings. It then loads the knowledge base urls on the IO dispatcher and
 * publishes the state again, with the more button when the type has a page. uiState exposes the
 * latest state, and trackAnalyticEvent forwards event names to the tracking service.
 */
package info.compose

import androidx.lifecycle.viewModelScope
import app.contacts3.ContactResources.KnowledgeBaseUrls
import app.platform.TrackingService
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.R

/**
 * Fills the info screen for one [InfoType]: a title, one explaining item and, where the knowledge
 * base has a page on the subject, a button that opens it.
 */
class InfoViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val evrivelAnalyticsSection: TrackingService,
) : BaseViewModel() {

    /**
     * Holds ViewState's default until a type is selected.
     */
    private val state = MutableStateFlow(ViewState())
    val uiState: StateFlow<ViewState> = state.asStateFlow()

    /**
     * The text shows at once; the button follows once the knowledge base urls are loaded, and
     * stays away when they cannot be. A null type leaves the screen empty.
     */
    fun onInfoTypeSelected(type: InfoType?) {
        type ?: return
        // This state is published before the load, so the text does not wait for the urls.
        state.value = stateOf(type, null)
        viewModelScope.launch {
            // Any failure of the use case becomes null, which stateOf treats as no button.
            val urls = runCatching { withContext(ioDispatcher) { getKnowledgeBaseUrlsUseCase.execute() } }.getOrNull()
            state.value = stateOf(type, urls)
        }
    }

    fun trackAnalyticEvent(event: String?) {
        // A null event is dropped without logging.
        event?.let { evrivelAnalyticsSection.logInfo(it) }
    }

    private fun stateOf(type: InfoType, urls: KnowledgeBaseUrls?): ViewState {
        // This when is used as an expression with no else branch, so a new InfoType fails to
        // compile until it gets its title and description.
        val (title, description) = when (type) {
            InfoType.Rating -> R.string.info_screen_rating_title to R.string.info_screen_rating_description
            InfoType.DoorToDoor -> R.string.info_screen_door_to_door_title to R.string.info_screen_door_to_door_description
            InfoType.AddressToAddress -> R.string.info_screen_address_to_address_title to R.string.info_screen_address_to_address_description
            InfoType.PurchaseInCash -> R.string.info_screen_purchase_in_cash_title to R.string.info_screen_purchase_in_cash_description
            InfoType.Tips -> R.string.info_screen_tips_title to R.string.info_screen_tips_description
            InfoType.AdditionalLoad -> R.string.info_screen_additional_load_title to R.string.info_screen_additional_load_description
            InfoType.CashlessPostpaid -> R.string.info_screen_cashless_postpaid_title to R.string.info_screen_cashless_postpaid_description
            InfoType.OrderChangeStatusReminder -> R.string.info_screen_status_reminder_title to R.string.info_screen_status_reminder_description
        }
        // Only Rating, PurchaseInCash, AdditionalLoad and CashlessPostpaid have knowledge base
        // pages; every other type, and null urls, gives no url.
        val url = when (type) {
            InfoType.Rating -> urls?.driverRating
            InfoType.PurchaseInCash -> urls?.driverBuyout
            InfoType.AdditionalLoad -> urls?.driverExtraWeight
            InfoType.CashlessPostpaid -> urls?.driverPostPayment
            else -> null
        }
        // A null url leaves action null, so the screen shows no more button; for example,
        // DoorToDoor never gets one.
        return ViewState(
            titleResId = title,
            items = listOf(InfoItem(description = Description(textResId = description, itemPadding = Description.ItemPadding.POST_BASE))),
            action = url?.let { Action(R.string.info_screen_more_button, it) },
        )
    }
}
