package ua.com.evrivel.uklondriver.features.info

import app.dialog3.OrderChangesListener
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import knowledgebase.KnowledgeBase.KnowledgeBaseUrls
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.R

/**
 * The more button appears only for a non-empty URL, the same rule openLink uses, so a visible
 * button always has a link behind it.
 */
private fun InfoView.showBonusScreen(details: KnowledgeBaseUrls?) {
  setupToolbar(R.string.info_out_toolbar_bonus)

  first(R.drawable.ic_checked, R.string.info_1_list_bonus)
  second(R.drawable.ic_lock_loop, R.string.info_2_list_bonus)
  third(R.drawable.ic_thumb_up_foreground, R.string.info_3_list_bonus)

  if (!details?.bonusProgram.isNullOrEmpty()) {
    showMoreButton()
  }
}

private fun InfoView.showCommissionScreen(details: KnowledgeBaseUrls?) {
  setupToolbar(
      title = R.string.info_out_toolbar_commission,
  )

  first(R.drawable.ic_thumb_up_foreground, textResId = R.string.info_1_list_commission)
  second(R.drawable.ic_lock_loop, textResId = R.string.info_2_list_commission)
  third(R.drawable.info_alert, textResId = R.string.info_3_list_commission)
  fourth(R.drawable.ic_rub, textResId = R.string.info_4_list_commission)

  if (!details?.valtaVan.isNullOrEmpty()) {
    showMoreButton()
  }
}

private fun InfoView.showGuaranteedEarningsScreen(details: KnowledgeBaseUrls?) {
  setupToolbar(title = R.string.driver_bonus_guarantee_info_title)

  showInfoPanel1(
      index = "1.",
      resId = R.string.driver_bonus_guarantee_info_1_text,
  )

  showInfoPanel2(
      index = "2.",
      resId = R.string.driver_bonus_guarantee_info_2_text,
  )

  showInfoPanel3(
      index = "3.",
      resId = R.string.driver_bonus_guarantee_info_3_text,
  )

  if (!details?.driverBonusGuarantee.isNullOrEmpty()) {
    showMoreButton()
  }
}

private fun InfoView.showTaxNumberScreen(details: KnowledgeBaseUrls?) {
  val title = R.string.info_out_toolbar_tax_id
  setupToolbar(title = title)
  setFirstDescription(textResId = R.string.info_tax_id_first)
  setSecondDescription(textResId = R.string.info_tax_id_second)

  if (!details?.financialIdentification.isNullOrEmpty()) {
    showMoreButton()
  }
}

/**
 * Null descriptions are shown as empty text. Payoneer changes only the first panel's title; the
 * second and third panels are the same for both types.
 */
private fun InfoView.showTransferConditions(
    isPayoneer: Boolean,
    firstConditionDescription: String?,
    secondConditionDescription: String?,
) {
  val title = R.string.info_out_toolbar_money
  setupToolbar(title = title)
  val firstTitle = if (isPayoneer) {
    R.string.info_money_payoneer_first_condition_title
  } else {
    R.string.info_money_regular_first_condition_title
  }

  setFirstInfoPanel(
      index = "1.",
      resId = firstTitle,
      text = firstConditionDescription ?: "",
      color = R.color.colorBlack6,
  )

  setSecondInfoPanel(
      index = "2.",
      text = secondConditionDescription ?: "",
      color = R.color.colorBlack6,
  )

  setThirdInfoPanel(
      index = "3.",
      color = R.color.colorBlack6,
  )
}

class InfoPresenter
constructor(
    mainDispatcher: CoroutineDispatcher,
    private val knowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val analyticsSection: TrackingService,
) : ScopedPresenter<InfoView, OrderChangesListener>(mainDispatcher) {

  private var infoType: InfoType? = null
  private var firstDescription: String? = null
  private var secondDescription: String? = null
  private var details: KnowledgeBaseUrls? = null

  override fun onTakeView(view: InfoView) {
    super.onTakeView(view)

    // The knowledge base URLs are fetched before any screen is drawn, because each screen shows
    // its more button only if they are present. infoType is read only after this fetch returns.
    scope?.launch {
      details = knowledgeBaseUrlsUseCase.execute()

      when (infoType) {
        InfoType.INFO_TYPE_FLAG_BONUS -> this@InfoPresenter.view.showBonusScreen(details = details)
        InfoType.INFO_TYPE_FLAG_COMMISSION ->
          this@InfoPresenter.view.showCommissionScreen(details = details)
        InfoType.GUARANTEED_EARNINGS ->
          this@InfoPresenter.view.showGuaranteedEarningsScreen(details = details)
        InfoType.TRANSFER_MONEY_CONDITIONS ->
          this@InfoPresenter.view.showTransferConditions(
              isPayoneer = false,
              firstConditionDescription = firstDescription,
              secondConditionDescription = secondDescription,
          )

        InfoType.PAYONEER_TRANSFER_MONEY_CONDITIONS ->
          this@InfoPresenter.view.showTransferConditions(
              isPayoneer = true,
              firstConditionDescription = firstDescription,
              secondConditionDescription = secondDescription,
          )

        InfoType.TAX_IDENTIFICATION_NUMBER ->
          this@InfoPresenter.view.showTaxNumberScreen(details = details)
        // No info type was set
        else -> router.close()
      }
    }
  }

  enum class InfoType {
    INFO_TYPE_FLAG_BONUS,
    INFO_TYPE_FLAG_COMMISSION,
    GUARANTEED_EARNINGS,
    TRANSFER_MONEY_CONDITIONS,
    PAYONEER_TRANSFER_MONEY_CONDITIONS,
    TAX_IDENTIFICATION_NUMBER,
  }

  // A null type closes the screen and returns before either description is stored, so earlier
  // descriptions stay in place.
  fun setInfo(type: InfoType?, first: String?, second: String?) {
    this.infoType =
        type
            ?: run {
              router.close()
              return
            }
    firstDescription = first
    secondDescription = second
  }

  // Until the fetch in onTakeView completes, details is null and no link opens. The
  // transfer-condition types never open anything.
  fun onInfoButtonClicked() {
    scope?.launch {
      when (infoType) {
        // Bonus taps are logged only once details has loaded, while commission taps are logged
        // even when there is no URL.
        InfoType.INFO_TYPE_FLAG_BONUS -> details?.let { onBonusMoreClicked(it) }
        InfoType.INFO_TYPE_FLAG_COMMISSION -> onCommissionMoreClicked()
        InfoType.GUARANTEED_EARNINGS -> {
          val link = details?.driverBonusGuarantee
          openLink(link)
        }

        InfoType.TAX_IDENTIFICATION_NUMBER -> {
          val link = details?.financialIdentification
          openLink(link)
        }

        else -> Unit
      }
    }
  }

  private fun onBonusMoreClicked(urls: KnowledgeBaseUrls) {
    analyticsSection.logInfo("bonus_screen_information_more_button")
    openLink(urls.bonusProgram)
  }

  private fun onCommissionMoreClicked() {
    analyticsSection.logInfo("commission_program_info_screen_more_button_tap")
    openLink(details?.valtaVan)
  }

  // Null or empty links are dropped silently; any other link is passed to the router as a message.
  private fun openLink(link: String?) {
    if (!link.isNullOrEmpty()) {
      router.showMessage(link)
    }
  }
}
