/*
 * Loads the vehicle product conditions for one product type, shows them as switch items with
 * status text and restriction lists, and saves the driver's edits. setProductType has to run
 * before onTakeView, because loading is skipped while productType is unset. A successful load goes
 * through showConditions, which stores a copy, renders everything, sets the two shown flags and
 * then starts onboarding based on those flags. Back and Done merge the view's switch items into
 * the stored copy and ask the change use case whether anything differs. Done saves only a changed
 * copy, then shows a check mark and closes.
 */
package product.restriction

import app.platform.TrackingService
import app.driver2.DriverApi
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.base.ScopedPresenter
import app.order5.ProductType
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions
import app.ui2.CheckMarkStyle
import app.usecase2.GetOrderStatisticsUseCase
import vehicle.IsVehicleProductConditionsChangedUseCase

class VehicleProductConditionsPresenter(
  mainDispatcher: CoroutineDispatcher,
  private val ioDispatcher: CoroutineDispatcher,
  private val vehicleSection: DriverApi.VehicleApi2,
  private val isVehicleProductConditionsChangedUseCase: IsVehicleProductConditionsChangedUseCase,
  private val localDataProvider: SettingsStore,
  private val evrivelAnalyticsSection: TrackingService,
  private val getOrderStatisticsUseCase: GetOrderStatisticsUseCase,
) : ScopedPresenter<ProductListView, ClosableScreen>(mainDispatcher) {

  /**
   * Stays uninitialized when the load fails or the driver-in-fleet case returns early, and
   * hasNoProductConditions relies on that so Back and Done just close.
   */
  private lateinit var productConditions: VehicleProductConditions
  /**
   * Set when the first list from buildRestrictionLists is non-empty and never reset, so it only
   * drives the onboarding choice after a load.
   */
  private var editableShown = false
  /**
   * Set when the second list is non-empty (shown through showEditableRestrictions), and it gates
   * the accessibility onboarding.
   */
  private var accessibleShown = false
  private lateinit var productType: ProductType

  private fun showConditions(conditions: VehicleProductConditions) {

    // In this case nothing else is rendered, no copy is stored and no onboarding starts.
    if (isDriverInFleetUnsatisfied(conditions)) {
      view.showDriverInFleetUnsatisfied()
      return
    }
    // Deep copy through JSON so later edits don't touch the loaded conditions
    productConditions = Gson().fromJson(Gson().toJson(conditions), VehicleProductConditions::class.java)
    // Items are built from the argument rather than the copy, so the view starts from the loaded
    // values.
    showProductConditionItems(conditions)

    when (conditions.restriction) {
      VehicleProductConditions.ProductConditionRestriction.READONLY ->
        view.showStatusText(R.string.performance_description, R.color.restriction_readonly)
      VehicleProductConditions.ProductConditionRestriction.INACCESSIBLE ->
        view.showStatusText(R.string.online_not_available_description, R.color.restriction_inaccessible)
      VehicleProductConditions.ProductConditionRestriction.NONE -> Unit
    }

    // The result is destructured into three lists, and each list reaches the view only when it is
    // non-empty.
    val (editableRestrictionItems, accessibleRestrictions, accessibleRestrictionItems) =
      buildRestrictionLists(
        editable = conditions.restrictionRules?.editable,
        accessible = conditions.restrictionRules?.accessible,
      )
    if (editableRestrictionItems.isNotEmpty()) {
      view.showRestrictions(editableRestrictionItems)
      editableShown = true
    }
    if (accessibleRestrictions.isNotEmpty()) {
      view.showEditableRestrictions(accessibleRestrictions)
      accessibleShown = true
    }
    if (accessibleRestrictionItems.isNotEmpty()) {
      view.showAccessibleRestrictions(accessibleRestrictionItems)
    }

    // Called last so the flags set above are already in place when the onboarding is chosen.
    handleOnboardings()
  }

  /**
   * Performance onboarding runs only while terms are not accepted; otherwise control falls through
   * to the accessibility onboarding, which still requires accessibleShown.
   */
  private suspend fun handlePerformanceRequirementsOnboarding() {
    if (!localDataProvider.isTermsAccepted()) {
      trackOnboarding("access_to_control_onboarding_card")
      view.showLoading()
      localDataProvider.clearRouteHints()
    } else {
      handleAccessibleOnboardingIfShown()
    }
  }

  private fun onPerformanceRequirementsDone() {
    view.notifyProductConditionsUpdated()
    showCheckMarkAndClose()
  }

  /**
   * A null anywhere in the chain makes each comparison false, so missing rules never count as
   * unsatisfied.
   */
  private fun isDriverInFleetUnsatisfied(product: VehicleProductConditions): Boolean {
    return product.restrictionRules?.accessible?.driverInFleet?.currentValue == true &&
      product.restrictionRules?.accessible?.driverInFleet?.isSatisfied == false
  }

  /**
   * Every switch is enabled only when the restriction is NONE, so READONLY and INACCESSIBLE lists
   * are display-only.
   */
  private fun showProductConditionItems(conditions: VehicleProductConditions) {
    val productConditions = conditions.productConditions
    val items = productConditions.map {
      ProductConditionsSwitchItem(
        textColor = mapRestrictionToTitle(conditions.restriction),
        conditionCode = it.conditionCode,
        conditionValue = it.value,
        isActive = it.isActive,
        isEnabled = conditions.restriction == VehicleProductConditions.ProductConditionRestriction.NONE,
      )
    }
    view.showProducts(items)
  }

  private fun mapRestrictionToTitle(
    restriction: VehicleProductConditions.ProductConditionRestriction,
  ): Int = when (restriction) {
    VehicleProductConditions.ProductConditionRestriction.READONLY -> R.color.restriction_readonly
    VehicleProductConditions.ProductConditionRestriction.INACCESSIBLE -> R.color.restriction_inaccessible
    VehicleProductConditions.ProductConditionRestriction.NONE -> R.color.restriction_none
  }

  /**
   * An unchanged copy closes the screen; a changed one calls showContent and keeps the screen open
   * instead of saving.
   */
  fun onBackPressed(
    updatedProductConditions: List<ProductConditionsSwitchItem>,
  ) {
    if (hasNoProductConditions()) {
      router.close()
      return
    }
    // copy keeps every other field of the stored conditions and swaps only the list, in the view's
    // item order.
    productConditions = productConditions.copy(productConditions = updatedProductConditions.toProductConditions())
    scope?.launch {
      val changed = isVehicleProductConditionsChangedUseCase.execute(productConditions)
      if (changed) view.showContent() else router.close()
    }
  }

  /**
   * Unlike Back, a changed copy is sent to the server here, and an unchanged one just closes.
   */
  fun onDoneButtonClicked(
    updatedProductConditions: List<ProductConditionsSwitchItem>,
  ) {
    if (hasNoProductConditions()) {
      router.close()
      return
    }
    productConditions = productConditions.copy(productConditions = updatedProductConditions.toProductConditions())
    scope?.launch {
      val changed = isVehicleProductConditionsChangedUseCase.execute(productConditions)
      if (changed) updateAvailableVehicleProduct() else router.close()
    }
  }

  fun handleAccessibleOnboardingIfShown() {
    if (accessibleShown) {
      handleAccessibilityOnboarding()
    }
  }

  /**
   * With a null type the screen closes and productType stays unset, so onTakeView skips loading.
   */
  fun setProductType(type: String?) {
    if (type == null) {
      router.close()
    } else {
      productType = ProductType.fromCode(type)
    }
  }

  override fun onTakeView(view: ProductListView) {
    super.onTakeView(view)
    if (::productType.isInitialized) {
      // invokeOnCompletion hides the progress after success, failure or cancellation alike; if
      // scope is null, nothing launches.
      scope?.launch {
        view.showProgress()
        runCatching {
          vehicleSection.getVehicleProductConditions(productType, true)
        }.onSuccess {
          showConditions(it)
        }.onFailure {
          // runCatching also wraps showConditions, so an exception while rendering shows this same
          // error message.
          view.showErrorMessage(R.string.create_pull_fee_error)
        }
      }?.invokeOnCompletion { view.hideProgress() }
    }
  }

  fun closeScreen() {
    router.close()
  }

  fun showLoadingError() {
    view.showLoadingError()
  }

  fun retryUpdateVehicleProduct() {
    updateAvailableVehicleProduct()
  }

  private fun handleAccessibilityOnboarding() {
    scope?.launch {
      val isNewsRead = localDataProvider.isNewsRead()
      if (!isNewsRead) {
        trackOnboarding("accessibility_criterias_onboarding_card")
        view.hideLoading()
        localDataProvider.clearNavigation()
      }
    }
  }

  private fun handleOnboardings() {
    scope?.launch {
      // Only the first true branch runs, so when both flags are set the performance onboarding
      // comes first.
      when {
        editableShown -> handlePerformanceRequirementsOnboarding()
        accessibleShown -> handleAccessibilityOnboarding()
      }
    }
  }

  private fun hasNoProductConditions(): Boolean {
    return !::productConditions.isInitialized
  }

  /**
   * The check mark stays on screen for 1000 ms before the router closes.
   */
  private fun showCheckMarkAndClose() {
    scope?.launch {
      view.showProgress(CheckMarkStyle.CHECK_MARK)
      delay(1000L)
      view.hideProgress()
      router.close()
    }
  }

  /**
   * Runs in its own coroutine; if the statistics fetch fails, the event is dropped silently.
   */
  private fun trackOnboarding(eventName: String) {
    scope?.launch {
      runCatching {
        withContext(ioDispatcher) {
          getOrderStatisticsUseCase.execute()
        }
      }
        .onSuccess { orderStatistics ->
          evrivelAnalyticsSection.trackEventWithOrderStatistics(eventName, orderStatistics)
        }
    }
  }

  /**
   * Sends the stored copy as it is, so retryUpdateVehicleProduct after a failure resends the same
   * edits.
   */
  private fun updateAvailableVehicleProduct() {
    scope?.launch {
      view.showProgress()
      val updatedProductsResult = runCatching {
        withContext(ioDispatcher) {
          vehicleSection.updateVehicleProductConditions(productConditions)
        }
      }

      if (updatedProductsResult.isSuccess) {
        view.hideProgress()
        onPerformanceRequirementsDone()
      }

      if (updatedProductsResult.isFailure) {
        view.hideProgress()
        view.showEmptyState()
      }
    }
  }
}

/**
 * Maps each switch item to one ProductCondition in the same order, carrying over its code, value
 * and active state.
 */
private fun List<ProductConditionsSwitchItem>.toProductConditions(): List<VehicleProductConditions.ProductCondition> {
  return map { productCondition ->
    VehicleProductConditions.ProductCondition(
      conditionCode = productCondition.conditionCode,
      value = productCondition.conditionValue,
      isActive = productCondition.isActive,
    )
  }
}
