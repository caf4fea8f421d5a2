/*
 * Declares what the filters editor screen must do: show and set price, rating, amount, sector,
 * payment and pick-up values, open the individual filter pickers, and apply, clear, reset or
 * dismiss the filters. It extends the network error view and redeclares its hideProgress.
 */
package app.filters.editor

import app.network.base.NetworkErrorView
import ua.com.evrivel.uklondriver.base.model.filters.PaymentType
import ua.com.evrivel.uklondriver.base.model.filters.PickUpType
import java.math.BigDecimal

interface FiltersView : NetworkErrorView {
    fun setPriceRange(
        minPrice: Float,
        maxPrice: Float,
        currentMinPrice: Float,
        currentMaxPrice: Float,
    )

    fun setMinRating(rating: Float)

    /**
     * Each amount setter pairs a value with an upTo flag; setAmountFilter takes the value as a
     * Double, while the min, max and cash setters take BigDecimal.
     */
    fun setMinAmount(amount: BigDecimal, upTo: Boolean)

    fun setMaxAmount(amount: BigDecimal, upTo: Boolean)

    fun setCashAmount(amount: BigDecimal, upTo: Boolean)

    fun setAmountFilter(amount: Double, upTo: Boolean)

    fun setFilterValue(value: String, position: Int)

    fun setFilterOrder(order: String, position: Int)

    fun setRatingFilter(rating: Float)

    fun applyFilters()

    fun setRangeThree(min: Float, max: Float, value: Float)

    fun clearFilters()

    fun dismiss()

    fun resetFilters()

    override fun hideProgress()

    fun showCarClasses()

    fun showPaymentTypes()

    fun showDistance()

    fun showCalendar()

    fun showSectorFilter(sectors: Array<String>)

    fun showOrdersFilter()

    fun showTimeRange()

    fun showCarFilter()

    fun setSectorFilter(sectors: Array<String>)

    fun clearSectors()

    fun clearSourceSectors()

    /** Asks whether to save or drop unsaved edits before leaving. */
    fun showDiscardChangesDialog()

    fun setCurrency(currency: String)

    fun resetPrices()

    fun clearDates()

    fun setPaymentType(paymentType: PaymentType)

    fun showLoadingIndicator()

    fun showSummary()

    fun showSavedState()

    fun setPickUpType(pickUpType: PickUpType)

    fun showPickUpTypes()

    fun showFilters()
}
