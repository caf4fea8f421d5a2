/*
 * Builds an information screen chosen by an InfoType and sends its "more" button to a
 * knowledge-base link. The presenter stores the type and two descriptions from setInfo. When the
 * view is taken, it fetches the knowledge-base URLs in its coroutine scope and then calls one of
 * the private InfoView2 extension builders. Each builder sets the toolbar and fills rows, and most
 * of them show the button only when their URL is non-empty. Button clicks read the same stored
 * URLs and pass a non-empty link to router.showMessage.
 */
package ua.com.evrivel.uklondriver.features.info

import app.dialog3.OrderChangesListener
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.contacts3.ContactResources.KnowledgeBaseUrls
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.R

private fun InfoView2.showBonusScreen(details: KnowledgeBaseUrls?) {
  setupToolbar(titleRes = R.string.info_out_toolbar_bonus)

  showIconWithHeading(R.drawable.ic_checked, R.string.info_1_list_bonus)
  showIconWithDetail(R.drawable.ic_lock_loop, R.string.info_2_list_bonus)
  showIconAndMessage(R.drawable.ic_thumb_up_foreground, R.string.info_3_list_bonus)

  // The safe call makes a null details give null, and isNullOrEmpty treats that like an empty URL,
  // so the button stays hidden when details is null or the URL is "".
  if (!details?.driverBonusProgramUrl.isNullOrEmpty()) {
    showButton()
  }
}

private fun InfoView2.showCommissionScreen(details: KnowledgeBaseUrls?) {
  setupToolbar(
      titleRes = R.string.info_out_toolbar_commission,
  )

  showIconWithHeading(R.drawable.ic_thumb_up_foreground, R.string.info_1_list_commission)
  showIconWithDetail(R.drawable.ic_lock_loop, R.string.info_2_list_commission)
  showIconAndMessage(R.drawable.info_alert, R.string.info_3_list_commission)
  showImageAndText(R.drawable.ic_rub, R.string.info_4_list_commission)

  if (!details?.driverCommissionsProgramUrl.isNullOrEmpty()) {
    showButton()
  }
}

private fun InfoView2.showGuaranteedEarningsScreen(details: KnowledgeBaseUrls?) {
  setupToolbar(titleRes = R.string.driver_bonus_guarantee_info_title)

  showInfoPanel1(
      prefix = "1.",
      valueStyleRes = R.string.driver_bonus_guarantee_info_1_text,
  )

  showInfoPanel2(
      prefix = "2.",
      valueStyleRes = R.string.driver_bonus_guarantee_info_2_text,
  )

  showInfoPanel3(
      prefix = "3.",
      valueStyleRes = R.string.driver_bonus_guarantee_info_3_text,
  )

  if (!details?.driverBonusGuaranteeProgram.isNullOrEmpty()) {
    showButton()
  }
}

private fun InfoView2.showTaxNumberScreen(details: KnowledgeBaseUrls?) {
  val title = R.string.info_out_toolbar_tax_id
  setupToolbar(titleRes = title)
  showHighlightedText(messageRes = R.string.info_tax_id_first)
  showFooter(footnoteRes = R.string.info_tax_id_second)

  if (!details?.financialIdentification.isNullOrEmpty()) {
    showButton()
  }
}

/**
 * Unlike the other builders, this one never calls showButton, so the transfer types have no button
 * to click.
 */
private fun InfoView2.showTransferConditions(
    isPayoneer: Boolean,
    firstConditionDescription: String?,
    secondConditionDescription: String?,
) {
  val title = R.string.info_out_toolbar_money
  setupToolbar(titleRes = title)
  // isPayoneer only picks the first row's title resource; the second and third rows are the same
  // for both transfer types.
  val firstTitle = if (isPayoneer) {
    R.string.info_money_payoneer_first_condition_title
  } else {
    R.string.info_money_regular_first_condition_title
  }

  // Null descriptions become empty strings, so all three numbered rows still appear with a blank
  // value.
  showPrefixedFormatted(
      prefix = "1.",
      labelStyleRes = firstTitle,
      value = firstConditionDescription ?: "",
      prefixColorRes = R.color.colorBlack6,
  )

  showPrefixedValue(
      prefix = "2.",
      value = secondConditionDescription ?: "",
      prefixColorRes = R.color.colorBlack6,
  )

  showSpannedInfo(
      prefix = "3.",
      prefixColorRes = R.color.colorBlack6,
  )
}

class InfoPresenter
constructor(
    mainDispatcher: CoroutineDispatcher,
    private val knowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val analyticsSection: TrackingService,
) : ScopedPresenter<InfoView2, OrderChangesListener>(mainDispatcher) {

  // These fields are shared between onTakeView and onInfoButtonClicked. details stays null until
  // the fetch finishes, so a click before then opens nothing.
  private var infoType: InfoType? = null
  private var firstDescription: String? = null
  private var secondDescription: String? = null
  private var details: KnowledgeBaseUrls? = null

  override fun onTakeView(view: InfoView2) {
    super.onTakeView(view)

    scope?.launch {
      details = knowledgeBaseUrlsUseCase.execute()

      // infoType is read only after execute returns, so setInfo has to have stored a type by then;
      // otherwise the else branch closes the screen.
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

  // A null type closes the router and returns at once. The descriptions are then not stored, and
  // any earlier infoType is kept.
  fun setInfo(infoType: InfoType?, info1: String?, info2: String?) {
    this.infoType =
        infoType
            ?: run {
              router.close()
              return
            }
    firstDescription = info1
    secondDescription = info2
  }

  fun onInfoButtonClicked() {
    scope?.launch {
      when (infoType) {
        // Bonus needs non-null details before it logs anything. Commission logs its analytics
        // event even when details is null, because the null check happens later in openLink.
        InfoType.INFO_TYPE_FLAG_BONUS -> details?.let { onBonusMoreClicked(it) }
        InfoType.INFO_TYPE_FLAG_COMMISSION -> onCommissionMoreClicked()
        // Guaranteed earnings and tax ID open their links without any analytics event.
        InfoType.GUARANTEED_EARNINGS -> {
          val link = details?.driverBonusGuaranteeProgram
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
    openLink(urls.driverBonusProgramUrl)
  }

  private fun onCommissionMoreClicked() {
    analyticsSection.logInfo("commission_program_info_screen_more_button_tap")
    openLink(details?.driverCommissionsProgramUrl)
  }

  // Null or empty links are dropped silently; any other value goes to router.showMessage
  // unchanged.
  private fun openLink(link: String?) {
    if (!link.isNullOrEmpty()) {
      router.showMessage(link)
    }
  }
}
