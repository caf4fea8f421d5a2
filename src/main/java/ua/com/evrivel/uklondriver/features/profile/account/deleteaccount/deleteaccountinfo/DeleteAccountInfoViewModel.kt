/*
 * Drives the screen that explains account deletion before the driver confirms it. When the view
 * model is created, it builds a list of explanatory points in a coroutine and publishes them with
 * a title into the screen state. It also clears any deletion reasons that an earlier flow cached.
 * Events from the screen become one-shot effects. Back logs an analytics entry and closes the
 * screen, and a link click opens a web page. Delete first fetches the driver's region id, then
 * navigates to the deletion flow with it.
 */
package ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import app.usecase.contacts.GetContactsUseCase
import app.driver2.DriverApi
import kotlinx.coroutines.launch
import app.mvi.MviViewModel
import app.platform.TrackingService
import app.profile.GetDriverRegionIdUseCase
import ua.com.evrivel.uklondriver.R

@StabilityInferred(parameters = 0)
class DeleteAccountInfoViewModel(
    ticketsSection: DriverApi.AccountDeletionApi,
    private val getDriverRegionIdUseCase: GetDriverRegionIdUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val getContactResourcesUseCase: GetContactsUseCase
) : MviViewModel<ScreenState, DeleteAccountInfoContract.Event, DeleteAccountInfoEffect>(
    initialScreenState = ScreenState()
) {

    init {
        viewModelScope.launch {
            // getPoints suspends on the contacts use case, so the state keeps its initial title
            // and points until that call returns.
            val points = getPoints()

            updateState { state ->
                state.copy(
                    infoTitleRes = R.string.deleting_account_info_title,
                    points = points
                )
            }
        }

        // ticketsSection is a plain constructor parameter, so it can be used only during
        // initialization. Opening the info screen starts a new deletion flow, so reasons cached
        // by an earlier one are dropped; this does not wait for the points to load.
        ticketsSection.clearDeleteAccountReasons()
    }


    /**
     * Builds five fixed points, plus a sixth with a link only when the contacts data carries a
     * delete-account knowledge-base URL. With no URL, the list holds five points.
     */
    private suspend fun getPoints(): List<ScreenState.Point> {
        val knowledgeBaseUrl = getContactResourcesUseCase.execute().knowledgeBaseUrls
            .deleteAccountUrl

        val points: MutableList<ScreenState.Point> = mutableListOf(
            ScreenState.Point(R.string.deleting_account_info_point_access_to_account_for_2_months),
            ScreenState.Point(R.string.deleting_account_info_point_we_want_to_resolve_issue_before_deleting_account),
            ScreenState.Point(R.string.deleting_account_info_point_account_blocked_stop_receiving_rides),
            ScreenState.Point(R.string.deleting_account_info_point_after_2_months_data_will_delete),
            ScreenState.Point(R.string.deleting_account_info_point_dont_create_new_account),
        )

        // A null URL leaves the list at five points, so the screen shows no link entry.
        if (knowledgeBaseUrl != null)
            points.add(
                ScreenState.Point(
                    R.string.deleting_account_info_point_me_instruction_to_delete_account,
                    ScreenState.Link(
                        link = knowledgeBaseUrl,
                        linkDescriptionRes = R.string.deleting_account_info_link_more_here
                    )
                )
            )

        return points
    }

    override fun onEvent(event: DeleteAccountInfoContract.Event) {
        // The base handling runs before the screen-specific branches below.
        super.onEvent(event)

        when (event) {
            DeleteAccountInfoContract.Event.BackClicked -> {
                evrivelAnalyticsSection.logInfo("delete_account_info_back")
                offerEffect(DeleteAccountInfoEffect.Close)
            }

            DeleteAccountInfoContract.Event.OnDeleteAccountClicked -> onDeleteAccountClicked()

            is DeleteAccountInfoContract.Event.OnLinkClicked -> offerEffect(DeleteAccountInfoEffect.NavigateToWebActivity(event.link))
        }
    }

    /**
     * The region id is fetched in a coroutine, so the navigation effect is emitted only after that
     * call returns. Each click launches its own fetch and emits its own effect.
     */
    private fun onDeleteAccountClicked() {
        viewModelScope.launch {
            val regionId = getDriverRegionIdUseCase.execute()
            offerEffect(DeleteAccountInfoEffect.NavigateToDeleteAccount(regionId))
        }
    }
}
