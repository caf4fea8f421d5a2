/*
 * Drives a screen that lists a driver's vehicles and vehicle-addition tickets, lets one free
 * vehicle be selected and confirmed, and lets items be deleted. Every list change goes through
 * load, which calls getAvailableVehiclesUseCase on the IO dispatcher with the current query and
 * routes the result by LoadType into a full rebuild, a refresh or an appended page. A tap is
 * routed by the item's ItemState to selection, an info or edit screen, a blocking dialog or a
 * photo-control link. The selection lives in selectedItem and selectedItemPosition, which are
 * always set or cleared together. Confirming calls selectVehicleUseCase, then fetches the vehicle
 * and closes the screen; most analytics events run in their own coroutines and share a cached
 * fleet type.
 */
package vehicleselection

import app.domain.BlockReason
import app.domain.DraftStatus
import app.errors.DateException
import app.errors.FareException
import app.errors.ModeException
import app.errors.NoInternetException
import app.errors.SubCodeException
import app.errors.TicketDeleteException
import app.network.base.NetworkAwarePresenter
import app.platform.TrackingService
import app.platform.BooleanSupplier
import app.resource.throttleFirst
import app.resource.throttleLast
import app.driver2.DriverApi
import app.settings.SettingsStore
import app.ui2.CheckMarkStyle
import app.usecase2.AvailableVehiclesUseCase
import app.usecase2.GetCityNameUseCase
import app.usecase2.SelectVehicleUseCase
import app.usecase2.VehiclesForSelectionCountUseCase
import app.vehicles.commission.VehicleMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle
import vehicle.GetEditVehicleUrlUseCase
import vehicle.GetPhotoControlUrlUseCase
import vehicleselection.VehicleListAdapter.VehicleItem
import vehicleselection.VehicleListAdapter.VehicleItem.ItemState.*
import vehicleselection.VehicleSelectionPresenter.LoadType.*

class VehicleSelectionPresenter(
    mainDispatcher: CoroutineDispatcher,
    networkAvailabilityUseCase: BooleanSupplier,
    private val ioDispatcher: CoroutineDispatcher,
    private val vehicleSection: DriverApi.VehicleApi2,
    private val ticketsSection: DriverApi.AccountDeletionApi,
    private val getEditVehicleUrlUseCase: GetEditVehicleUrlUseCase,
    private val localDataProvider: SettingsStore,
    private val profileInfoSection: DriverApi.ProfileApi,
    private val evrivelAnalyticsSection: TrackingService,
    private val getCityNameUseCase: GetCityNameUseCase,
    private val getPhotoControlUrlUseCase: GetPhotoControlUrlUseCase,
    private val getAvailableVehiclesUseCase: AvailableVehiclesUseCase,
    private val vehiclesForSelectionCountUseCase: VehiclesForSelectionCountUseCase,
    private val selectVehicleUseCase: SelectVehicleUseCase
) : NetworkAwarePresenter<VehicleSelectionScreen, VehicleSelectionView>(mainDispatcher, networkAvailabilityUseCase) {

    // The item currently shown as selected, stored as the copy with a SELECTED state rather than
    // the item the view passed in; onActionClicked confirms this one, and the occupied and consent
    // messages read its uid, plate and regionId.
    private var selectedItem: VehicleItem? = null
    // List index of selectedItem, used to reset that row to its free state when another row is
    // selected.
    private var selectedItemPosition: Int? = null
    // Cache for getFleetType: null until the profile has been fetched once, then whether any fleet
    // is private.
    private var hasPrivateFleet: Boolean? = null
    // Whether the last non-empty INITIAL load held a vehicle marked isSelectedByMe; read only by
    // the tap analytics events.
    private var activeSession = false

    // Drops any remembered selection whenever a view attaches, so an index kept for an earlier
    // list is never applied to a new one.
    override fun attachView(screen: VehicleSelectionScreen) {
        super.attachView(screen)
        selectedItemPosition = null
        selectedItem = null
    }

    fun onViewStarted() {
        // INITIAL clears the list and the selection, shows the full-screen loader and decides the
        // empty state.
        load(type = LoadType.INITIAL)
    }

    // Used by load and onVehiclesLoaded to decide whether a loader is shown, whether the first
    // page is requested and how results are merged into the list.
    enum class LoadType { INITIAL, REFRESH, LOAD_MORE, QUERY_SEARCH }

    companion object

    // Same as refresh, but logs the pull gesture first.
    fun onPullToRefresh() {
        evrivelAnalyticsSection.logInfo("choose_vehicle_screen_pull_to_refresh")
        load(LoadType.REFRESH)
    }

    fun refresh() {
        load(LoadType.REFRESH)
    }

    fun loadMore() {
        load(LoadType.LOAD_MORE)
    }

    // Current search text; null means no search, which changes the analytics events and the
    // message shown for an empty refresh.
    private var query: String? = null

    // Each change is handed to throttleLast with a 500 ms window. An empty text is stored as null,
    // which clears the search, and the QUERY_SEARCH load runs without a loader.
    fun onQueryChange(newText: String) {
        throttleLast(scope, 500L) {
            query = newText.ifEmpty { null }
            load(LoadType.QUERY_SEARCH)
        }
    }

    // Starts deletion of the item: the four ticket states and all other states send different
    // delete events, then deleteItem asks for confirmation. The block is handed to throttleFirst
    // with a 300 ms window.
    fun onVehicleSelected(vehicleItem: VehicleItem) {
        throttleFirst(scope, 300L) {
            when (vehicleItem.itemState) {
                TICKET_DRAFT, TICKET_REVIEW, TICKET_CLARIFICATION, TICKET_REJECTED -> trackSwipeToDeleteTicket(vehicleItem)
                else -> trackSwipeToDeleteVehicle(vehicleItem)
            }
            deleteItem(vehicleItem)
        }
    }

    // The tap event is sent for every tap, even when the tap is then ignored because the item
    // equals selectedItem.
    fun onItemClicked(vehicleItem: VehicleItem, index: Int) {
        trackVehicleSelectedOnVehicleSelectionScreen(vehicleItem)
        if (vehicleItem == selectedItem) return
        // States not listed here, BLOCKED_BLACKLIST and the four ticket states, do nothing on tap.
        when (vehicleItem.itemState) {
            VEHICLE_FREE_PHOTOCONTROL, VEHICLE_FREE -> updateSelection(vehicleItem, index)
            VEHICLE_ACTIVE -> onVehicleActiveItemClicked(vehicleItem)
            BLOCKED_LICENSE_ABSENCE -> showBlockingDialog(vehicleItem, BlockReason.BY_TAXI_LICENSE_ABSENCE)
            BLOCKED_PHOTOCONTROL -> onBlockedByPhotoControl(vehicleItem)
            BLOCKED_MULTIPLE -> onBlockingReasonClicked(vehicleItem)
            VEHICLE_BUSY -> showEditUi(vehicleItem.uid)
            // A row in a selected state that does not equal selectedItem lands here instead of
            // being reselected.
            VEHICLE_SELECTED_PHOTOCONTROL, VEHICLE_SELECTED, VEHICLE_ACTIVE_PHOTOCONTROL -> router.showError(vehicleItem.uid)
            else -> {/* do nothing */
            }
        }
    }

    // Reloads the list from the first page; with isCheckMarkVisible it also shows a check-mark
    // progress for 1000 ms in its own coroutine, independent of the load.
    fun initWebFullVersion(isCheckMarkVisible: Boolean) {
        load(LoadType.REFRESH)
        if (isCheckMarkVisible) {
            scope?.launch {
                view.showProgress(CheckMarkStyle.CHECK_MARK)
                delay(1000L)
                view.hideProgress()
            }
        }
    }

    // Does nothing until a free vehicle has been selected. The confirm event is sent before the
    // request, and the select call runs on the IO dispatcher.
    fun onActionClicked() {
        selectedItem?.let {
            onVehicleProceeded(it)
            val job = scope?.launch {
                view.showProgress()
                runCatching {
                    withContext(ioDispatcher) {
                        selectVehicleUseCase.execute(it.uid)
                    }
                }.onSuccess {
                    // loadRegionInformation clears the vehicle-selection flag; the screen is closed
                    // only when its lookup succeeds, and a failure there shows an error message.
                    loadRegionInformation()
                }.onFailure { error ->
                    onSelectVehicleError(error)
                }
            }
            // Runs however the job ends, so the progress is removed after success, failure or
            // cancellation; loadRegionInformation is a separate job and does not extend it.
            job?.invokeOnCompletion { view.hideProgress() }
        }
    }

    // ModeException shows the occupied message with the selected plate, DateException an
    // active-order error, FareException a consent prompt whose action opens the region consent
    // screen, and any other error a generic server failure.
    private fun onSelectVehicleError(error: Throwable) {
        when (error) {
            is ModeException -> showOccupiedMessage()
            is DateException -> view.showActiveOrderError()
            is NoInternetException -> view.showNoInternetConnection()
            is FareException -> view.showProlongConsentAfterError { showSelectedRegionConsentScreen() }
            else -> view.showServerConnectionFailure()
        }
    }

    // Tickets get a plain alert whose confirmation deletes the ticket; vehicles send the
    // delete-popup event and go through onDeleteVehicleClicked, which picks the confirmation
    // screen by vehicle count.
    fun deleteItem(vehicleItem: VehicleItem) {
        when (vehicleItem.itemState) {
            TICKET_DRAFT, TICKET_REVIEW, TICKET_CLARIFICATION, TICKET_REJECTED -> view.showAlert {
                deleteTicket(vehicleItem)
            }
            else -> {
                trackSwipeToVehicleSelectionScreen()
                onDeleteVehicleClicked(vehicleItem)
            }
        }
    }

    // Deletes the addition ticket by item uid on the IO dispatcher; the progress is hidden in the
    // completion handler, so it also ends on failure.
    private fun deleteTicket(item: VehicleItem) {
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    ticketsSection.deleteVehicleAddingTicket(item.uid)
                }
            }.onSuccess {
                onTicketDeleted(item.licensePlate)
            }.onFailure {
                onDeleteTicketError(it, item.itemState)
            }
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    // After a deletion the list is rebuilt by an INITIAL load, which also clears the selection.
    private fun onTicketDeleted(licensePlate: String) {
        view.showTicketDeletedMessage(licensePlate)
        load(LoadType.INITIAL)
    }

    // Only a TicketDeleteException on a ticket in review or clarification gets a specific message;
    // the same exception on TICKET_DRAFT, or any other exception, shows the generic server
    // failure.
    private fun onDeleteTicketError(error: Throwable, itemState: VehicleItem.ItemState) {
        if (error is TicketDeleteException) {
            when (itemState) {
                TICKET_REVIEW -> view.showTicketReviewDeletionMessage()
                TICKET_CLARIFICATION -> view.showDeleteTicketClarification()
                else -> view.showServerConnectionFailure()
            }
        } else {
            view.showServerConnectionFailure()
        }
    }

    // A DateException is reported as deletion blocked by an active order, any other error as a
    // general deletion error; each failure is tracked with a text naming the message shown.
    private fun deleteVehicle(id: String, licensePlate: String) {
        scope?.launch {
            view.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    vehicleSection.deleteVehicle(id)
                }
            }.onSuccess {
                // The success event is sent before the message and the INITIAL reload.
                trackSwipeVehicleDeletedSuccessful()
                onVehicleDeleted(licensePlate)
            }.onFailure { error ->
                when (error) {
                    is DateException -> {
                        trackVehicleDeletionError(error, "error_unable_delete_car_with_active_order")
                        view.showUnableDeleteVehicleWithActiveOrder()
                    }
                    else -> {
                        trackVehicleDeletionError(error, "upload_vehicle_images_ticket_error_description")
                        view.showErrorsOnDeletionVehicle()
                    }
                }
            }
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    private fun onVehicleDeleted(licensePlate: String) {
        view.showVehicleDeletedMessage(licensePlate)
        load(LoadType.INITIAL)
    }

    // Only INITIAL and REFRESH show the full-screen loader; paging and search update the list
    // silently, and hideLoading mirrors this so each show has its hide.
    private fun showLoading(type: LoadType) {
        when (type) {
            INITIAL, REFRESH -> view.showLoading()
            LOAD_MORE -> {
                /*do nothing*/
            }
            QUERY_SEARCH -> {
                /*do nothing*/
            }
        }
    }

    private fun hideLoading(type: LoadType) {
        when (type) {
            INITIAL, REFRESH -> view.hideLoading()
            LOAD_MORE -> {
                /*do nothing*/
            }
            QUERY_SEARCH -> {
                /*do nothing*/
            }
        }
    }

    // Called before every list clear, so the stored index never points at a row of the old list.
    private fun clearSelection() {
        selectedItemPosition = null
        selectedItem = null
    }

    // Core fetch for every list change. The loader from showLoading is hidden in the completion
    // handler, so it goes away on success, failure and cancellation. A failure sends the
    // server-error event and shows the load error without touching the current rows.
    private fun load(type: LoadType) {
        scope?.launch {
            showLoading(type)
            runCatching {
                withContext(ioDispatcher) {
                    // The query is passed on every load type, so refresh and paging keep the
                    // current search filter; every type but LOAD_MORE reloads from the first page.
                    getAvailableVehiclesUseCase.getAvailableVehicles(query.orEmpty(), type != LoadType.LOAD_MORE)
                }
            }.onSuccess {
                onVehiclesLoaded(type, it)
            }.onFailure { error ->
                trackVehicleUpdateServerError(error)
                view.showLoadVehiclesError()
            }
        }?.invokeOnCompletion {
            hideLoading(type)
        }
    }

    // With query "ab", an empty REFRESH result shows no search results; with query null it shows
    // the no-vehicles state. QUERY_SEARCH always passes true, so clearing the text and getting an
    // empty list still shows no search results. LOAD_MORE keeps the current rows and appends.
    private fun onVehiclesLoaded(type: LoadType, vehiclesList: List<AvailableVehicle>) {
        when (type) {
            INITIAL -> showVehiclesInitially(vehiclesList)
            REFRESH -> showUpdatedVehicles(vehiclesList, query != null)
            LOAD_MORE -> showElementsUpdatePage(vehiclesList)
            QUERY_SEARCH -> showUpdatedVehicles(vehiclesList, true)
        }
    }

    // Rebuilds the screen. A non-empty list updates activeSession, enables pull-to-refresh and
    // adds the rows; an empty list shows the no-vehicles state and disables pull-to-refresh,
    // leaving activeSession as it was.
    private fun showVehiclesInitially(items: List<AvailableVehicle>) {
        clearSelection()
        view.clearList()
        if (items.isNotEmpty()) {
            val isSelectedByMe = items.filterIsInstance<AvailableVehicle.Vehicle>().firstOrNull { it.isSelectedByMe }
            activeSession = isSelectedByMe != null
            trackConditionsOfVehicleSelection()
            view.showAvailableVehicles()
            view.showContent()
            view.setSwipeToRefreshEnabled(true)
            initVehicleElements(items)
        } else {
            trackVehiclesNotAvailableOnVehicleSelectionScreen()
            view.showNoVehiclesState()
            view.setSwipeToRefreshEnabled(false)
        }
    }

    // Like showVehiclesInitially, but leaves activeSession and pull-to-refresh as they were and
    // picks the empty message by isSearch.
    private fun showUpdatedVehicles(items: List<AvailableVehicle>, isSearch: Boolean) {
        clearSelection()
        view.clearList()
        if (items.isEmpty()) {
            if (isSearch) {
                view.showNoSearchResults()
            } else {
                view.showNoVehiclesState()
            }
        } else {
            view.showAvailableVehicles()
            view.showContent()
            initVehicleElements(items)
        }
    }

    // Appends and never replaces; clearing is done by the callers. The city name is fetched first
    // because vehicle rows need it. This runs as its own job on scope, so load's completion
    // handler does not wait for the rows to be added.
    private fun initVehicleElements(items: List<AvailableVehicle>) {
        scope?.launch {
            val cityName = getCityNameUseCase.execute()
            view.addVehicleElements(items.map { it.toVehicleItem(cityName) })
        }
    }

    // A draft or clarification photo-control ticket opens the photo-control page for that ticket,
    // a rejected one shows the photo-control blocking dialog, and any other status or missing
    // photo-control info does nothing.
    private fun onBlockedByPhotoControl(item: VehicleItem) {
        when (item.photoControlInfo?.status) {
            DraftStatus.DRAFT, DraftStatus.CLARIFICATION -> scope?.launch {
                router.openLink(getPhotoControlUrlUseCase.getUrl(item.photoControlInfo.ticketId))
            }
            DraftStatus.REJECTED -> showBlockingDialog(item, BlockReason.BY_PHOTO_CONTROL)
            else -> {/* do nothing */
            }
        }
    }

    // An empty next page leaves the list as it is, with no empty-state message.
    private fun showElementsUpdatePage(items: List<AvailableVehicle>) {
        if (items.isNotEmpty()) {
            initVehicleElements(items)
        }
    }

    private fun onVehicleActiveItemClicked(item: VehicleItem) {
        router.showVehicleInfo(item.uid)
    }

    // Reads the vehicle count inside a coroutine. More than one vehicle uses the action prompt,
    // one or none the OK/cancel deletion screen; in both, confirm tracks and calls deleteVehicle,
    // and cancel only tracks.
    private fun onDeleteVehicleClicked(item: VehicleItem) {
        scope?.launch {
            if (vehiclesForSelectionCountUseCase() > 1) {
                view.showAction(
                    {
                        trackSwipeVehicleDeleteClicked()
                        deleteVehicle(item.uid, item.licensePlate)
                    },
                    { trackSwipeVehicleDeleteCanceled() }
                )
            } else {
                view.showOkCancelVehicleDeletionScreen(
                    {
                        trackSwipeVehicleDeleteClicked()
                        deleteVehicle(item.uid, item.licensePlate)
                    },
                    { trackSwipeVehicleDeleteCanceled() }
                )
            }
        }
    }

    // Shows a dialog for the first blocking reason only; with no vehicle state or an empty reason
    // list nothing happens.
    private fun onBlockingReasonClicked(item: VehicleItem) =
        item.vehicleState?.blockingReasons?.firstOrNull()?.let { showBlockingDialog(item, it) }

    // With row 1 selected as VEHICLE_SELECTED, tapping a VEHICLE_FREE row 4 sets row 4 to
    // VEHICLE_SELECTED, resets row 1 to VEHICLE_FREE and stores row 4 with index 4. Any state
    // other than the two free ones returns before the view is touched.
    private fun updateSelection(item: VehicleItem, index: Int) {
        val updatedItem = item.copy(
            itemState = when (item.itemState) {
                VEHICLE_FREE_PHOTOCONTROL -> VEHICLE_SELECTED_PHOTOCONTROL
                VEHICLE_FREE -> VEHICLE_SELECTED
                else -> return
            }
        )
        view.disableSingleSelectableItems()
        view.updateVehicleElementViewState(index, updatedItem)
        // The previous row returns to the free variant of its own state, so a photo-control
        // vehicle keeps its photo-control marking; with no previous selection no row is reset.
        val freeState = when (selectedItem?.itemState) {
            VEHICLE_SELECTED -> VEHICLE_FREE
            VEHICLE_SELECTED_PHOTOCONTROL -> VEHICLE_FREE_PHOTOCONTROL
            else -> VEHICLE_FREE
        }
        selectedItem?.let { previousItem ->
            selectedItemPosition?.let {
                view.updateVehicleElementViewState(it, previousItem.copy(itemState = freeState))
            }
        }
        selectedItem = updatedItem
        selectedItemPosition = index
    }

    // The edit URL is fetched in a coroutine and opened in a web activity.
    private fun showEditUi(vehicleId: String) {
        scope?.launch {
            val url = getEditVehicleUrlUseCase.getUrl(vehicleId)
            router.openWebActivity(url)
        }
    }

    // Reads selectedItem, which is still set because the occupied error comes from the select
    // request started for it.
    private fun showOccupiedMessage() {
        evrivelAnalyticsSection.trackEventWithParams(
            "choose_vehicle_screen_vehicle_occupied",
            mapOf("chosen_vehicle" to selectedItem?.uid)
        )
        view.showSelectedVehicleOccupied(selectedItem?.licensePlate ?: "")
    }

    // The consent screen opens only when the selected item has a regionId; the log event is sent
    // either way.
    private fun showSelectedRegionConsentScreen() {
        evrivelAnalyticsSection.logInfo("active_consent_problem_with_choosing_car_popup")
        selectedItem?.regionId?.let { regionId ->
            router.showConsentScreen(regionId)
        }
    }

    private fun showBlockingDialog(item: VehicleItem, blockReason: BlockReason) = router.showBlockingDialog(
        item.licensePlate,
        item.make,
        item.model,
        blockReason
    )

    // Fetches the vehicle with getVehicle2(true) and clears the selection-required flag on success
    // and on failure alike; only success closes the screen. Its completion hides the list loader,
    // not the progress shown by onActionClicked.
    private fun loadRegionInformation() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    vehicleSection.getVehicle2(true)
                }
            }.onSuccess {
                localDataProvider.setVehicleSelectionRequired(false)
                router.close()
            }.onFailure { error ->
                localDataProvider.setVehicleSelectionRequired(false)
                if (error is NoInternetException) view.showNoInternetConnection() else view.showServerConnectionFailure()
            }
        }?.invokeOnCompletion {
            view.hideLoading()
        }
    }

    // During a search the confirm event is sent directly with the uid; otherwise the chosen event
    // carries the item type and fleet type.
    private fun onVehicleProceeded(item: VehicleItem) {
        if (query != null) {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_search_tap_confirm",
                mapOf("chosen_vehicle" to item.uid)
            )
        } else {
            trackEventOnChooseVehicleClicked(item)
        }
    }

    // The blocked states fall into the else branch and send no tap event.
    private fun trackVehicleSelectedOnVehicleSelectionScreen(item: VehicleItem) {
        when (item.itemState) {
            TICKET_DRAFT, TICKET_REVIEW, TICKET_CLARIFICATION, TICKET_REJECTED -> trackTicketSelectedOnVehicleSelectionScreen()
            VEHICLE_ACTIVE, VEHICLE_BUSY, VEHICLE_SELECTED, VEHICLE_SELECTED_PHOTOCONTROL,
            VEHICLE_ACTIVE_PHOTOCONTROL, VEHICLE_FREE_PHOTOCONTROL, VEHICLE_FREE ->
                trackVehicleItemSelected(item.uid)
            else -> { /* do nothing */ }
        }
    }

    // Outside a search, vehicle_status reflects activeSession from the last non-empty initial
    // load, not the state of the tapped vehicle.
    private fun trackVehicleItemSelected(uid: String) {
        if (query != null) {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_search_tap",
                mapOf("chosen_vehicle" to uid)
            )
        } else {
            scope?.launch {
                val status = when (activeSession) {
                    true -> "active_session"
                    false -> "inactive_session"
                }
                evrivelAnalyticsSection.trackEventWithParams(
                    "choose_vehicle_list_vehicle_tap",
                    hashMapOf(
                        "fleet_type" to getFleetType(),
                        "type" to "vehicle",
                        "vehicle_status" to status
                    )
                )
            }
        }
    }

    // Same event as a vehicle tap, but with type ticket and no search variant.
    private fun trackTicketSelectedOnVehicleSelectionScreen() {
        scope?.launch {
            val activeSession = when (activeSession) {
                true -> "active_session"
                false -> "inactive_session"
            }
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_list_vehicle_tap",
                hashMapOf(
                    "fleet_type" to getFleetType(),
                    "type" to "ticket",
                    "vehicle_status" to activeSession
                )
            )
        }
    }

    // The uid is stored under vehicle_id or ticket_id according to getItemType.
    private fun trackEventOnChooseVehicleClicked(item: VehicleItem) {
        scope?.launch {
            val type = getItemType(item)
            val fleetType = getFleetType()
            val params = hashMapOf(
                "type" to type,
                "fleet_type" to fleetType
            )
            val keyId = when (type) {
                "vehicle" -> "vehicle_id"
                "ticket" -> "ticket_id"
                else -> ""
            }
            params[keyId] = item.uid
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_list_vehicle_chosen",
                params
            )
        }
    }

    // Sent when vehicle deletion is requested, before the vehicle count decides which confirmation
    // screen appears.
    private fun trackSwipeToVehicleSelectionScreen() {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_delete_vehicle_popup",
                hashMapOf("fleet_type" to getFleetType())
            )
        }
    }

    private fun trackSwipeVehicleDeleteCanceled() {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_delete_vehicle_popup_cancel",
                hashMapOf("fleet_type" to getFleetType())
            )
        }
    }

    private fun trackSwipeVehicleDeleteClicked() {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_delete_vehicle_popup_ok",
                hashMapOf("fleet_type" to getFleetType())
            )
        }
    }

    private fun trackSwipeVehicleDeletedSuccessful() {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_delete_vehicle_successful",
                hashMapOf("fleet_type" to getFleetType())
            )
        }
    }

    // error_code is the sub code of a SubCodeException and null for any other error; errorText
    // names the message shown.
    private fun trackVehicleDeletionError(error: Throwable, errorText: String) {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_delete_vehicle_error",
                hashMapOf(
                    "fleet_type" to getFleetType(),
                    "error_code" to (error as? SubCodeException)?.subCode,
                    "error_text" to errorText
                )
            )
        }
    }

    private fun trackSwipeToDeleteTicket(item: VehicleItem) {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_delete_vehicle",
                hashMapOf("fleet_type" to getFleetType(), "ticket_id" to item.uid, "ticket_status" to item.itemState)
            )
        }
    }

    // Unlike the tap events, vehicle_status here comes from the item itself: only VEHICLE_ACTIVE
    // counts as an active session. The quantity is read again when the event is sent.
    private fun trackSwipeToDeleteVehicle(item: VehicleItem) {
        scope?.launch {
            val activeSession = when (item.itemState) {
                VEHICLE_ACTIVE -> "active_session"
                else -> "inactive_session"
            }
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_delete_vehicle",
                hashMapOf(
                    "fleet_type" to getFleetType(),
                    "vehicle_id" to item.uid,
                    "vehicle_status" to activeSession,
                    "vehicle_quantity" to vehiclesForSelectionCountUseCase()
                )
            )
        }
    }

    // Sent on every failed load, whatever the LoadType, always with the same error text.
    private fun trackVehicleUpdateServerError(error: Throwable) {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_error",
                hashMapOf(
                    "fleet_type" to getFleetType(),
                    "error_code" to (error as? SubCodeException)?.subCode,
                    "error_text" to "pull_to_refresh_description"
                )
            )
        }
    }

    private fun trackVehiclesNotAvailableOnVehicleSelectionScreen() {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_screen_no_vehicle_list",
                hashMapOf("fleet_type" to getFleetType())
            )
        }
    }

    private fun trackConditionsOfVehicleSelection() {
        scope?.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                "choose_vehicle_list_screen",
                hashMapOf("fleet_type" to getFleetType())
            )
        }
    }

    // The profile is looked up once; the result is cached for later events.
    private suspend fun getFleetType(): String {
        // A profile with no private fleet caches false, so the lookup is not repeated; fleets with
        // isPrivate false and true give private_autopark.
        if (hasPrivateFleet == null) {
            hasPrivateFleet = profileInfoSection.getProfileInfo().fleets.firstOrNull { it.isPrivate } != null
        }
        return when (hasPrivateFleet) {
            true -> "private_autopark"
            false, null -> "fleet"
        }
    }

    // The when has no else, so it lists every ItemState, and each state yields either vehicle or
    // ticket; a new state must be added here for the code to compile.
    private fun getItemType(item: VehicleItem): String {
        return when (item.itemState) {
            BLOCKED_MULTIPLE, BLOCKED_LICENSE_ABSENCE, BLOCKED_PHOTOCONTROL, BLOCKED_BLACKLIST,
            VEHICLE_ACTIVE, VEHICLE_BUSY, VEHICLE_SELECTED, VEHICLE_SELECTED_PHOTOCONTROL,
            VEHICLE_ACTIVE_PHOTOCONTROL, VEHICLE_FREE_PHOTOCONTROL, VEHICLE_FREE -> "vehicle"
            TICKET_DRAFT, TICKET_REVIEW, TICKET_CLARIFICATION, TICKET_REJECTED -> "ticket"
        }
    }
}

/**
 * Picks the mapper method by subtype, and only vehicles take the city name; a new VehicleMapper is
 * created for each item.
 */
private fun AvailableVehicle.toVehicleItem(cityName: String): VehicleItem = when (this) {
    is AvailableVehicle.Vehicle -> VehicleMapper().mapVehicle(this, cityName)
    is AvailableVehicle.VehicleAdditionTicket -> VehicleMapper().mapAdditionTicket(this)
}
