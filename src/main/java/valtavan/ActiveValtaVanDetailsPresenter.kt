/*
 * Loads one active commission program by id and renders it on the details view, logging screen
 * analytics along the way. Attaching a view starts the load, so setProgramId must be called first,
 * or the empty default id is sent. The fetch runs on the IO dispatcher inside the presenter scope,
 * and applyProgram then hands the result to helpers that each fill one part of the view. Whether
 * the program counts as active is recomputed each time from the profile rating against the program
 * minimum. That check drives the rating warning and the progress colors.
 */
package valtavan

import app.commission.CommissionActiveProgram

import app.common.DateFormatter

import app.common.StringUtils

import app.driver2.DriverApi.ProfileApi

import app.money.MoneyAmount.Companion.subtract

import app.network.base.ScopedPresenter

import app.order5.OrderQueueType

import app.order5.ProductType

import app.platform.TrackingService

import app.region.GetRegionStringResUseCase

import app.region.GetRegionStringResUseCase.RegionStringConsumer

import app.route.getMethodLabelRes

import app.usecase.commissionprograms.GetActiveValtaVanUseCase

import app.usecase2.GetCurrencySymbolUseCase

import commission.state.CommissionStateMapper

import ua.com.evrivel.uklondriver.R

import ua.com.evrivel.uklondriver.features.valtavan.active.ActiveValtaVanDetailsView

import vehicledetails.ProductMapper

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.launch

import kotlinx.coroutines.withContext

class ActiveValtaVanDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val getActiveValtaVanUseCase: GetActiveValtaVanUseCase,
    private val profileInfoSection: ProfileApi,
    private val getCurrencySymbolUseCase: GetCurrencySymbolUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val evrivelAnalyticsSection: TrackingService,
) : ScopedPresenter<ActiveValtaVanDetailsView, ActiveValtaVanCloseableView>(
    mainDispatcher
) {

  /**
   * Id sent to the use case on every load; it stays empty until setProgramId receives a non-null
   * value.
   */
  private var programId: String = ""

  fun onRetry() {
    getView().showTooltip()
  }

  /**
   * A null argument is ignored and keeps the previous id, so no call can clear it.
   */
  fun setProgramId(programId: String?) {
    programId?.let { this.programId = it }
  }

  /**
   * Every attach starts a fresh load with the current programId.
   */
  override fun onViewAttached(view: ActiveValtaVanDetailsView) {
    super.onViewAttached(view)

    loadActiveProgram()
  }

  /**
   * Logs the leave event first, then closes through the router.
   */
  fun onLeave() {
    evrivelAnalyticsSection.logInfo("active_commission_program_details_screen_leave")
    router.close()
  }

  /**
   * Progress is shown before the launch and hidden in the completion handler, which runs whether
   * the job succeeds, fails or is cancelled.
   */
  private fun loadActiveProgram() {
    getView().showProgress()

    // scope is nullable; when it is null no job starts and no completion handler is attached.
    scope?.launch {
      // runCatching routes any exception from the use case to onFailure, so a failed fetch shows
      // the same error as a missing program.
      runCatching {
            withContext(ioDispatcher) {
              getActiveValtaVanUseCase.execute(programId)
            }
          }
          .onSuccess { activeProgram ->
            if (activeProgram == null) {
              getView().showError()
            } else {
              applyProgram(activeProgram)
            }
          }
          .onFailure {
            getView().showError()
          }
    }?.invokeOnCompletion {
      getView().hideProgress()
    }
  }

  /**
   * Suspends only because showRequirements is a suspend function; the other helpers are plain
   * calls made in this order.
   */
  private suspend fun applyProgram(activeProgram: CommissionActiveProgram) {
    showCommissionRate(activeProgram)
    // The view's rating value receives the completed order count.
    getView().showRatingValue(activeProgram.completedOrders)
    showTitle(activeProgram)
    showPriceRange(activeProgram)
    showPaymentMethods(activeProgram)
    showBonusProgress(activeProgram)
    val acceptanceMethods: List<OrderQueueType> = activeProgram.acceptanceMethods
    val orderProductTypes: List<ProductType> = activeProgram.orderProductTypes
    showRequirements(acceptanceMethods = acceptanceMethods, productTypes = orderProductTypes)
  }

  private fun showTitle(activeProgram: CommissionActiveProgram) {
    // Tiers are mapped against completed orders, with the rating check deciding whether
    // requirements count as satisfied.
    val states = CommissionStateMapper().mapStates(
        currentCompletedOrders = activeProgram.completedOrders,
        commissions = activeProgram.commissions,
        ifRequirementsSatisfied = isProgramActive(activeProgram),
    )
    getView().showCommissionItems(states)
  }

  /**
   * Warning is hidden when the rating meets minRating and shown otherwise; showProfit then gets
   * the current rating and the program minimum, colored by the same check.
   */
  private fun showBonusProgress(activeProgram: CommissionActiveProgram) {
    val rating = profileInfoSection.getRating()
    val minRating = activeProgram.minRating

    val isActive = isProgramActive(activeProgram)
    if (isActive) {
      getView().hideRatingWarning()
    } else {
      getView().showRatingWarning()
    }

    getView().showProfit(
        profit = rating,
        daysLeft = minRating,
        daysLeftColorRes = getBonusTextColor(activeProgram)
    )
  }

  /**
   * Remaining budget is total minus used, for example budget 1000 and used 300 give 700. It is
   * null unless both amounts exist.
   */
  private fun showPriceRange(activeProgram: CommissionActiveProgram) {
    val priceFrom = activeProgram.profitBudget
    val priceTo = if (priceFrom != null && activeProgram.usedProfitBudget != null) {
      priceFrom.subtract(activeProgram.usedProfitBudget)
    } else {
      null
    }


    // The budget block is shown only for budget programs with a known remainder; every other case
    // hides it.
    if (activeProgram.isProfitBudget && priceTo != null) {
      val moneySymbol = getCurrencySymbolUseCase.getCurrencySymbol()
      getView().showProfitBudget(
          profitBudget = priceFrom?.formatWithCurrency(moneySymbol) ?: "",
          budgetReminder = priceTo.formatWithCurrency(moneySymbol)
      )
    } else {
      getView().hideProfitBudget()
    }
  }


  /**
   * Budget programs measure progress by spent budget; other programs measure it by completed
   * orders toward the first tier.
   */
  private fun showCommissionRate(activeProgram: CommissionActiveProgram) {
    val rate = if (activeProgram.isProfitBudget) {
      calculateStep(program = activeProgram)
    } else {
      calculateTierStep(program = activeProgram)
    }
    val color = getBonusTextColor(activeProgram)
    getView().showProgress(progress = rate, progressColorRes = color)
  }

  /**
   * Formats periodFrom and periodTo each into a dotted date plus a time, and shows them as start
   * and end.
   */
  private fun showPaymentMethods(
      activeProgram: CommissionActiveProgram,
  ) {
    val formatter = DateFormatter
    val dateFrom = formatter.formatDateDotted(activeProgram.periodFrom)
    val timeFrom = formatter.formatTimeOnly(activeProgram.periodFrom)

    val dateTo = formatter.formatDateDotted(activeProgram.periodTo)
    val timeTo = formatter.formatTimeOnly(activeProgram.periodTo)

    getView().showStartDate(dateFrom, timeFrom)

    getView().showEndDate(dateTo, timeTo)
  }

  /**
   * The region-specific order-chain title is resolved first, because getMethodLabelRes needs it
   * for each acceptance method.
   */
  private suspend fun showRequirements(
      acceptanceMethods: List<OrderQueueType>,
      productTypes: List<ProductType>,
  ) {
    val orderQueueTitleRes =
        getRegionStringResUseCase.getStringResId(RegionStringConsumer.CHAIN_OF_ORDERS_TITLE)
    val acceptanceMethodResources = acceptanceMethods.map {
      getMethodLabelRes(it, orderQueueTitleRes)
    }
    val typeProductNames = ProductMapper.getProductTypeNamesRes(productTypes)
    // When both lists are empty, the view is not called at all.
    if (acceptanceMethods.isNotEmpty() || typeProductNames.isNotEmpty()) {
      getView().showRequirements(acceptanceMethodResources, typeProductNames)
    }
  }

  /**
   * Only expansion is logged; collapsing does nothing.
   */
  fun onProductsToggled(expanded: Boolean) {
    when (expanded) {
      true -> {
        evrivelAnalyticsSection.logInfo("active_commission_program_details_products_expand")
      }

      false -> {}
    }
  }

  /**
   * Follows the same rule as product toggles: logged on expand only.
   */
  fun onReceivingMethodsToggled(expanded: Boolean) {
    when (expanded) {
      true -> {
        evrivelAnalyticsSection.logInfo("active_commission_program_details_receiving_methods_expand")
      }

      false -> {}
    }
  }

  /**
   * A rating equal to minRating counts as active; the rating is fetched anew on each call.
   */
  private fun isProgramActive(activeProgram: CommissionActiveProgram) =
      profileInfoSection.getRating() >= activeProgram.minRating

  /**
   * Returns 0 when either budget amount is missing; otherwise it passes used and total budget as
   * floats to percentOfFloat.
   */
  private fun calculateStep(program: CommissionActiveProgram): Int {
    return if (program.usedProfitBudget != null && program.profitBudget != null) {
      StringUtils.percentOfFloat(
          value = program.usedProfitBudget.toFloat(),
          denominator = program.profitBudget.toFloat(),
      )
    } else {
      0
    }
  }

  /**
   * first() throws NoSuchElementException when commissions is empty. A first tier starting at zero
   * skips percentOfInt and yields 100.
   */
  private fun calculateTierStep(program: CommissionActiveProgram): Int {
    val rangeFrom = program.commissions.first().rangeFrom
    return if (rangeFrom != 0) {
      StringUtils.percentOfInt(
          value = program.completedOrders,
          denominator = rangeFrom,
      )
    } else {
      100 // Progress is full when the first tier starts at zero orders
    }
  }

  /**
   * Uses the same active check as the rating warning, so the progress bar, profit text and warning
   * stay consistent.
   */
  private fun getBonusTextColor(activeProgram: CommissionActiveProgram): Int {
    return if (isProgramActive(activeProgram)) {
      R.color.color_progress_active
    } else {
      R.color.color_progress_inactive
    }
  }
}
