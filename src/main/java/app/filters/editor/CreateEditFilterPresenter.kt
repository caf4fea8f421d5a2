/*
 * Holds one order filter while it is created or edited, pushes its parts to a FiltersView and
 * saves it through OrderFiltersApi. Two copies are kept: initialFilter, as loaded or built from
 * defaults, and currentFilter, a JSON deep copy that every setter mutates; onBackPressed compares
 * the two to decide whether to ask about discarding changes. attachView should run before
 * loadFilter so the min and max bounds from the driver profile are in place when the sliders are
 * drawn. saveFilter checks the name, tidies the tariffs, saves on the io dispatcher and turns
 * SubCodeException subtypes into specific view calls.
 */
package app.filters.editor

import android.text.TextUtils
import com.google.gson.Gson
import common.removeSpaces
import currency.GetCurrencyCodeUseCase
import errors.CalendarException
import app.errors.CancelException
import errors.CarClassException
import errors.ClearFiltersException
import errors.FiltersException
import app.errors.GroupException
import app.errors.IdentityException
import errors.SavedStateException
import app.errors.SubCodeException
import errors.TimeRangeException
import filterdefaults.DefaultOrderFilterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2 as AppLogger
import numeric.intMillisToSeconds
import numeric.isZero
import numeric.roundToOneDecimal
import app.domain.filters.GetOrderFilterByIdUseCase
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.network.base.NetworkAwarePresenter
import app.sectors.SectorsListProvider
import orderfilters.SectorSummarizer
import app.driver2.DriverApi.DriverProfileState
import app.driver2.DriverApi.OrderFiltersApi
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.PaymentType
import ua.com.evrivel.uklondriver.base.model.filters.PickUpType
import java.math.BigDecimal

/**
 * mainDispatcher and isNetworkAvailable go only to the base presenter; the other dependencies are
 * used by the methods below.
 */
class CreateEditFilterPresenter(
        mainDispatcher: CoroutineDispatcher,
        isNetworkAvailable: BooleanSupplier,
        private val ioDispatcher: CoroutineDispatcher,
        private val getSectorsUseCase: SectorsListProvider,
        private val getOrderFilterByIdUseCase: GetOrderFilterByIdUseCase,
        private val filtersSection: OrderFiltersApi,
        private val evrivelAnalyticsSection: TrackingService,
        private val driverConfigurationSection: DriverProfileState,
        private val getCurrencyCodeUseCase: GetCurrencyCodeUseCase
) : NetworkAwarePresenter<FiltersView, SectorsSelectionView>(mainDispatcher, isNetworkAvailable) {

    /**
     * min and max are passed as bounds to the distance, range and rating view calls; attachView
     * replaces them only when the profile gives a nonzero value.
     */
    private var min = 0.5f
    private var max = 7f
    /**
     * Property initializers run at construction, before attachView, so the default filter is built
     * with the 0.5 default and never with the profile's minimum.
     */
    private var initialFilter: OrderFilter = DefaultOrderFilterFactory().create(min, getCurrencyCodeUseCase.execute())
    // Deep copy through JSON so edits do not touch the initial filter
    private var currentFilter: OrderFilter =
            Gson().fromJson(Gson().toJson(initialFilter), OrderFilter::class.java)
    /**
     * Set by loadFilter; saveFilter sends the filter_created event only while this is true.
     */
    private var isNewFilter: Boolean = true

    override fun attachView(view: FiltersView) {
        super.attachView(view)

        // A profile value of 0 is treated as unset and keeps the default bound; any other value is
        // converted with intMillisToSeconds.
        val tempMin = driverConfigurationSection.getMinFilterDistance()
        if (tempMin != 0) {
            min = intMillisToSeconds(tempMin)
        }
        val tempMax = driverConfigurationSection.getMaxFilterDistance()
        if (tempMax != 0) {
            max = intMillisToSeconds(tempMax)
        }
    }

    fun closeView() {
        router.close()
    }

    fun onBackPressed() {
        // Any difference reported by OrderFilter equality between the edited copy and the initial
        // one shows the discard dialog instead of closing.
        if (initialFilter != currentFilter) {
            view.showDiscardChangesDialog()
        } else {
            router.close()
        }
    }

    fun loadFilter(orderFilterId: String?) {
        // A non-null id means edit mode; its view is drawn only after the asynchronous lookup
        // returns, whereas a new filter is drawn at once from the defaults.
        if (orderFilterId != null) {
            isNewFilter = false
            editExistingFilter(orderFilterId)
        } else {
            isNewFilter = true
            reloadFilterView()
        }
    }

    private fun editExistingFilter(orderFilterId: String) {
        // When scope is null nothing is launched and the defaults stay in place.
        scope?.launch {
            // A null result only logs a warning and shows the summary, so both copies keep the
            // defaults built at construction.
            val filter = getOrderFilterByIdUseCase.execute(orderFilterId)
            if (filter != null) {
                initialFilter = filter
                // A fresh JSON copy keeps later edits out of initialFilter, so the back-press
                // comparison still sees the filter as loaded.
                currentFilter = Gson().fromJson(Gson().toJson(filter), OrderFilter::class.java)

                view.showPaymentTypes()

                showFilterDetails()
            } else {
                AppLogger.instance.logWarningWithTag("CreateEditFilterPresenter.editExistingFilter",
                        "OrderFilterLocal with id $orderFilterId is null"
                )
                view.showSummary()
            }
        }
    }

    private fun reloadFilterView() {
        view.showDistance()
        showFilterDetails()
    }

    /**
     * Every section of the view is refreshed from currentFilter; updateDistance runs last so the
     * distance-dependent state matches the enabled flag after all other sections are drawn.
     */
    private fun showFilterDetails() {
        showSliderRange()
        view.setCurrency(currentFilter.name)
        view.setPickUpType(currentFilter.filters.pickUpTime.orderPickupTimeType)

        val distance = currentFilter.filters.distance.maxDistanceKm
        // The 0.1 step matches the increments used by increaseMaxDistance and decreaseMaxDistance.
        view.setPriceRange(distance, min, max, 0.1f)

        showSectors(SectorSide.SOURCE)
        view.setPaymentType(currentFilter.filters.payment.paymentType)
        showTariffs()
        showSectors(SectorSide.DESTINATION)

        updateDistance()
    }

    private fun showSliderRange() {
        // The same min and max bounds feed the range slider and both rating views.
        view.setRangeThree(min, max, 0.1f)
        view.setRatingFilter(min)
        view.setMinRating(max)
    }

    /**
     * side picks both the sector list and which pair of view methods receives it; a summary count
     * of zero clears that side instead of showing names.
     */
    private fun showSectors(side: SectorSide) {
        val sectors =
                if (side == SectorSide.SOURCE) currentFilter.filters.includeSourceSectors
                else currentFilter.filters.includeDestinationSectors
        if (side == SectorSide.SOURCE) {
            view.showSectorFilter(sectors.sectorIds.toTypedArray())
        } else {
            view.setSectorFilter(sectors.sectorIds.toTypedArray())
        }

        // Names and count come from SectorSummarizer over the full sector list returned by
        // getSectorsUseCase.
        val summary = SectorSummarizer(getSectorsUseCase.getSectors()).summarize(sectors)
        if (summary.sectorsCount > 0) {
            if (side == SectorSide.SOURCE) {
                view.setFilterValue(summary.sectorsNames, summary.sectorsCount)
            } else {
                view.setFilterOrder(summary.sectorsNames, summary.sectorsCount)
            }
        } else {
            if (side == SectorSide.SOURCE) {
                view.clearSourceSectors()
            } else {
                view.clearSectors()
            }
        }
    }

    /**
     * Each of the four tariff values goes to the view together with its enabled flag; the local
     * min and max shadow the slider bound fields inside this method.
     */
    private fun showTariffs() {
        val tariff = currentFilter.filters.tariff

        val cash = tariff.minimalTariffCost
        val amount = tariff.minimalTariffDistance
        view.setCashAmount(cash.cost, cash.isEnabled)
        view.setAmountFilter(amount.distanceKm, amount.isEnabled)

        val min = tariff.minCostPerKm
        view.setMinAmount(min.cost, min.isEnabled)

        val max = tariff.minCostPerSuburbanKm
        view.setMaxAmount(max.cost, max.isEnabled)
    }

    private fun updateDistance() {
        if (currentFilter.filters.distance.isEnabled) {
            view.clearDates()
        } else {
            view.resetFilters()
        }
    }

    /**
     * The name is stored untrimmed; trimming happens in clearDisabledTariffs just before saving.
     */
    fun setName(name: String) {
        currentFilter.name = name
    }

    private fun isNameValid(): Boolean {
        // A name that is blank after trimming calls showPickUpTypes and stops saveFilter.
        if (TextUtils.isEmpty(currentFilter.name.trim())) {
            view.showPickUpTypes()
            return false
        }

        return true
    }

    fun setPaymentType(paymentType: PaymentType) {
        currentFilter.filters.payment.paymentType = paymentType
        // Choosing any payment type also switches the payment filter on.
        currentFilter.filters.payment.isEnabled = true

        view.setPaymentType(paymentType)
    }

    fun setPickUpType(pickUpType: PickUpType) {
        currentFilter.filters.pickUpTime.orderPickupTimeType = pickUpType

        view.setPickUpType(pickUpType)
    }

    fun setMaxDistance(value: Float) {
        val distanceKm = value.roundToOneDecimal()

        currentFilter.filters.distance.maxDistanceKm = distanceKm

        view.setPriceRange(distanceKm, min, max, 0.1f)
    }

    fun increaseMaxDistance() {
        // Float addition of 0.1 drifts, so rounding to one decimal after each step keeps repeated
        // presses from building up error, for example 2.0 plus 0.1 staying at 2.1.
        val distanceKm = (currentFilter.filters.distance.maxDistanceKm + 0.1f).roundToOneDecimal()

        currentFilter.filters.distance.maxDistanceKm = distanceKm

        view.setPriceRange(distanceKm, min, max, 0.1f)
    }

    fun decreaseMaxDistance() {
        val distanceKm = (currentFilter.filters.distance.maxDistanceKm - 0.1f).roundToOneDecimal()

        currentFilter.filters.distance.maxDistanceKm = distanceKm

        view.setPriceRange(distanceKm, min, max, 0.1f)
    }

    fun updateSourceDistance() {
        // The distance filter ends up enabled exactly when no source sectors are selected.
        applyDistanceEnabled(currentFilter.filters.includeSourceSectors.sectorIds.isEmpty())
    }

    // The distance filter and the source sectors filter exclude each other
    private fun applyDistanceEnabled(enabled: Boolean) {
        // copy keeps the selected source sector ids and flips only their enabled flag, so the two
        // filters always carry opposite flags after this call.
        currentFilter.filters.distance.isEnabled = enabled
        currentFilter.filters.includeSourceSectors =
                currentFilter.filters.includeSourceSectors.copy(isEnabled = !enabled)

        updateDistance()
    }

    fun disableDistance() {
        // Passes true, so the distance filter is turned on and the source sectors filter off.
        applyDistanceEnabled(true)
    }

    fun setDistanceEnabled(enabled: Boolean) {
        applyDistanceEnabled(enabled)
    }

    fun onEditSourceSectors() {
        router.applySelectedSectors(
                currentFilter.filters.includeSourceSectors.sectorIds.toTypedArray()
        )
    }

    fun onSourceSectorsSelected(selectedSectors: Array<String>) {
        val sectorsEmpty = selectedSectors.isEmpty()
        // applyDistanceEnabled runs first; its copy is then replaced by a new Sectors whose flag
        // equals !sectorsEmpty, the same value. Selecting two sectors, for example, turns distance
        // off and sectors on.
        applyDistanceEnabled(sectorsEmpty)

        currentFilter.filters.includeSourceSectors =
                OrderFilter.Filters.Sectors(selectedSectors.toList(), !sectorsEmpty)

        showSectors(SectorSide.SOURCE)
    }

    fun onEditDestinationSectors() {
        router.showSectors(currentFilter.filters.includeDestinationSectors.sectorIds.toTypedArray())
    }

    fun onDestinationSectorsSelected(selectedSectors: Array<String>) {
        // Destination sectors are enabled exactly when at least one is selected and, unlike source
        // sectors, never affect the distance filter.
        currentFilter.filters.includeDestinationSectors = OrderFilter.Filters.Sectors(
                selectedSectors.toList(),
                selectedSectors.isNotEmpty()
        )

        showSectors(SectorSide.DESTINATION)
    }

    fun setMinimalTariffCost(cost: String, isEnabled: Boolean) {
        // Spaces are removed before parsing, so "1 250" becomes 1250; text that does not parse
        // stores zero and disables the value whatever isEnabled says.
        val value = cost.removeSpaces().toBigDecimalOrNull() ?: run {
            currentFilter.filters.tariff.minimalTariffCost.cost = BigDecimal.ZERO
            currentFilter.filters.tariff.minimalTariffCost.isEnabled = false
            return
        }

        currentFilter.filters.tariff.minimalTariffCost.cost = value
        currentFilter.filters.tariff.minimalTariffCost.isEnabled = isEnabled
    }

    fun setMinimalTariffDistance(distanceKm: String, isEnabled: Boolean) {
        // Same pattern as the cost setters, but parsed as a Double and reset to 0.0.
        val value = distanceKm.removeSpaces().toDoubleOrNull() ?: run {
            currentFilter.filters.tariff.minimalTariffDistance.distanceKm = 0.0
            currentFilter.filters.tariff.minimalTariffDistance.isEnabled = false
            return
        }

        currentFilter.filters.tariff.minimalTariffDistance.distanceKm = value
        currentFilter.filters.tariff.minimalTariffDistance.isEnabled = isEnabled
    }

    fun setMinCostPerKm(cost: String, isEnabled: Boolean) {
        val value = cost.removeSpaces().toBigDecimalOrNull() ?: run {
            currentFilter.filters.tariff.minCostPerKm.cost = BigDecimal.ZERO
            currentFilter.filters.tariff.minCostPerKm.isEnabled = false
            return
        }

        currentFilter.filters.tariff.minCostPerKm.cost = value
        currentFilter.filters.tariff.minCostPerKm.isEnabled = isEnabled
    }

    fun setMinCostPerSuburbanKm(cost: String, isEnabled: Boolean) {
        val value = cost.removeSpaces().toBigDecimalOrNull() ?: run {
            currentFilter.filters.tariff.minCostPerSuburbanKm.cost = BigDecimal.ZERO
            currentFilter.filters.tariff.minCostPerSuburbanKm.isEnabled = false
            return
        }

        currentFilter.filters.tariff.minCostPerSuburbanKm.cost = value
        currentFilter.filters.tariff.minCostPerSuburbanKm.isEnabled = isEnabled
    }

    /**
     * Trims the name and disables any tariff whose value is zero, so a zero left enabled in the
     * form, for example a cost of 0, is saved as disabled.
     */
    private fun clearDisabledTariffs() {
        currentFilter.apply {
            name = name.trim()

            if (filters.tariff.minimalTariffCost.cost.isZero()) {
                filters.tariff.minimalTariffCost.isEnabled = false
            }
            if (filters.tariff.minimalTariffDistance.distanceKm == 0.0) {
                filters.tariff.minimalTariffDistance.isEnabled = false
            }
            if (filters.tariff.minCostPerKm.cost.isZero()) {
                filters.tariff.minCostPerKm.isEnabled = false
            }
            if (filters.tariff.minCostPerSuburbanKm.cost.isZero()) {
                filters.tariff.minCostPerSuburbanKm.isEnabled = false
            }
        }
    }

    fun saveFilter() {
        // The order is fixed: name check, creation event for new filters, loading indicator,
        // tariff cleanup, then the asynchronous save of the cleaned filter.
        if (!isNameValid()) return

        if (isNewFilter) {
            trackFilterCreated()
        }

        view.showLoadingIndicator()

        clearDisabledTariffs()

        scope?.launch {
            view.showLoadingIndicator()

            // runCatching captures any exception from saveOrderFilter; SubCodeException subtypes
            // go to handleError and every other failure dismisses the view.
            runCatching {
                withContext(ioDispatcher) {
                    filtersSection.saveOrderFilter(currentFilter,
                            getCurrencyCodeUseCase.execute()
                    )
                }
            }.onSuccess {
                trackFilterSaved()
            }.onFailure {
                if (it is SubCodeException) handleError(it) else view.dismiss()
            }
        }?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    /**
     * The first matching branch wins, and any SubCodeException subtype not listed falls through to
     * dismiss.
     */
    private fun handleError(ex: SubCodeException) {
        return when (ex) {
            is TimeRangeException -> view.showTimeRange()
            is CarClassException -> view.showCarClasses()
            is FiltersException -> view.showFilters()
            is IdentityException -> view.resetPrices()
            is ClearFiltersException -> view.clearFilters()
            is GroupException -> view.applyFilters()
            is SavedStateException -> view.showSavedState()
            is CalendarException -> view.showCalendar()
            is CancelException -> view.showCarFilter()
            else -> view.dismiss()
        }
    }

    private fun trackFilterSaved() {
        // On success the orders filter screen is shown and save_filter is logged with the filter's
        // id.
        view.showOrdersFilter()
        evrivelAnalyticsSection.trackEventWithParams("save_filter",
                mapOf("filter_id" to currentFilter.filterId)
        )
    }

    private fun trackFilterCreated() {
        // These when expressions cover each enum value with no else branch, so adding a value to
        // PickUpType or PaymentType stops this from compiling until a label is added.
        val pickUpTime = when (currentFilter.filters.pickUpTime.orderPickupTimeType) {
            PickUpType.AS_SOON_AS_POSSIBLE -> "now"
            PickUpType.ANY -> "any"
            PickUpType.DEFERRED -> "scheduled"
        }

        val paymentType = when (currentFilter.filters.payment.paymentType) {
            PaymentType.CASH -> "cash"
            PaymentType.ANY -> "any"
            PaymentType.CASHLESS -> "card"
        }

        evrivelAnalyticsSection.trackEventWithParams("filter_created",
                mapOf("name" to currentFilter.name,
                        "pickup" to pickUpTime,
                        "payment_type" to paymentType
                )
        )
    }

    /**
     * Chooses the sector list and view methods used by showSectors.
     */
    private enum class SectorSide {
        SOURCE,
        DESTINATION
    }
}
