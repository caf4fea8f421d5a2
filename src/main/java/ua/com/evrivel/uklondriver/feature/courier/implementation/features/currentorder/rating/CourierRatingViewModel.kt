/*
 * Runs the courier's end-of-order rating screen. setup stores the order id and loads the order's
 * payment info and any active completion points into state, setRating changes the stars, and
 * completeOrder logs an analytics event and sends a rating above 0.1. completeOrder and close then
 * remove the order and count the orders that remain. A one-second RESULT stage leads to ToOrders
 * or Close, and a failed load or count emits Close.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.rating

import app.courier.activity.CourierActivitySettings
import app.platform.TrackingService
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.payment2.toPaymentInfo
import app.rating.LoadState2
import app.rating.RatingStars
import app.rating.RatingViewState
import app.rider2.RiderRatingSubmitter
import app.courier2.ConfigurationValueHolder

class CourierRatingViewModel(
  private val ioDispatcher: CoroutineDispatcher,
  private val evrivelAnalyticsSection: TrackingService,
  private val activeOrderSection: DriverApi.CourierOrdersApi,
  private val rateRiderUseCase: RiderRatingSubmitter,
  private val getActivitySettingsUseCase: ConfigurationValueHolder
) : BaseViewModel() {

  /**
   * Set only by setup, so completeOrder or close before setup throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var orderId: String

  private val _state = MutableStateFlow(RatingViewState())
  val state = _state.asStateFlow()

  private val _stage = MutableStateFlow<LoadState2>(LoadState2.NONE)
  val stage = _stage.asStateFlow()

  private val _events = MutableSharedFlow<RatingEffect>()
  val events = _events.asSharedFlow()

  /**
   * Sends the chosen rating for the passenger, if one is set, and then closes the order.
   */
  private fun ratePassenger() {
    val rating = _state.value.ratingItem.rating
    if (rating > .1f) {
      _stage.value = LoadState2.IN_PROGRESS
      viewModelScope.launch {
        runCatching {
          withContext(ioDispatcher) {
            // Reads the state again at send time, so a setRating made after the check is the value
            // sent.
            val rating = _state.value.ratingItem.rating
            rateRiderUseCase.submitRating(orderId, rating)
          }
        }
      }.invokeOnCompletion {
        _stage.value = LoadState2.NONE
        prepareAndClose()
      }
    } else {
      prepareAndClose()
    }
  }

  private suspend fun loadInfo() {
    runCatching {
      withContext(ioDispatcher) {
        val courierOrderDetails = activeOrderSection.getOrder(orderId, isForciblyUpdate = false)
        val activitySettings: CourierActivitySettings? = getActivitySettingsUseCase.getConfigurationValue()
        courierOrderDetails to activitySettings
      }
    }.onSuccess { (courierorder2, activitySettings2) ->
      val pointsForCompletion = activitySettings2
        ?.takeIf { it.isActive == true }
        ?.pointsForCompletion
      _state.value = _state.value.copy(
        type = courierorder2.toPaymentInfo(),
        pointsForCompletion = pointsForCompletion
      )
    }.onFailure {
      // A failure of either fetch closes the screen instead of showing partial data.
      _events.emit(RatingEffect.Close)
    }
  }

  fun setup(orderId: String) = viewModelScope.launch {
    this@CourierRatingViewModel.orderId = orderId
    loadInfo()
  }

  fun completeOrder() {
    evrivelAnalyticsSection.trackEventWithParams("courier_complete_order", mapOf("order_id" to orderId))
    ratePassenger()
  }

  fun setRating(rating: Int) {
    _state.value = _state.value.copy(ratingItem = RatingStars.fromRating(rating))
  }

  /**
   * For example, two remaining orders show RESULT for one second and then emit ToOrders, while
   * zero emits Close.
   */
  private fun showCheckMarkAndClose(toOrders: Boolean) = viewModelScope.launch {
    _stage.value = LoadState2.RESULT
    delay(1_000)
    _stage.value = LoadState2.NONE
    _events.emit(if (toOrders) RatingEffect.ToOrders else RatingEffect.Close)
  }

  private fun closeOrder() {
    activeOrderSection.removeOrderById(orderId)
  }

  private fun prepareAndClose() = viewModelScope.launch {
    // Removing first keeps the closed order out of the count that follows.
    closeOrder()
    val activeOrdersCount = runCatching {
      withContext(ioDispatcher) {
        activeOrderSection.getOrderCount()
      }
    }.getOrNull()

    // Null means the count call threw, so the check mark is skipped.
    if (activeOrdersCount != null) {
      showCheckMarkAndClose(activeOrdersCount > 0)
    } else { _events.emit(RatingEffect.Close) }
  }

  fun close() {
    prepareAndClose()
  }

  /**
   * One-time navigation signals; the shared flow has no replay, so an effect emitted with no
   * collector is lost.
   */
  sealed interface RatingEffect {
    data object Close : RatingEffect
    data object ToOrders : RatingEffect
  }
}
