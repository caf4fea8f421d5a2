/*
 * Bottom-sheet fragment that serves as both the view and the router for the chain-of-orders
 * settings presenter, and renders the choice between the chain-of-orders and home methods, the
 * home sectors and a distance control. The start flag and order id come from the arguments in
 * onViewCreated and go to the presenter in onStart, before the view and router are attached;
 * onStop detaches them in reverse order. The presenter's selection and distance are written to the
 * saved state and handed back through restoreState. The sector picker is opened through an
 * activity-result launcher, and its answer returns to the presenter as a list of sector ids.
 */
package app.methodselection

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import app.common.TextSpanFormatter
import app.dialog.BaseBottomSheetFragment
import app.dialog.ColoredDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.MessageDialogs
import app.locale.getStringSafe
import app.ui3.Launcher as Navigator
import app.ui2.ViewUtils
import app.ui2.viewBinding
import java.math.BigDecimal
import java.util.Locale
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import app.theme2.ColorResolver
import ua.com.evrivel.uklondriver.databinding.BottomSheetFastSearchSettingsBinding

/**
 * Нижний лист настроек быстрого поиска: выбор метода подбора заказов,
 * секторов «Домой» и расстояния.
 */
class FastSearchSettingsBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet),
    MethodSelectionScreen,
    MethodSelectionView {

  companion object {

    /**
     * The first two keys name fragment arguments, written by newInstance and read in
     * onViewCreated. The last two name saved-state entries, written in onSaveInstanceState and
     * read in onViewStateRestored.
     */
    private const val IS_NEED_START_RUNNING_EXTRAS = "IS_NEED_START_RUNNING_EXTRAS"
    private const val ORDER_ID_EXTRAS = "ORDER_ID_EXTRAS"
    private const val SELECTION_INFO_STATE_KEY = "SELECTION_INFO_STATE_KEY"
    private const val DISTANCE_STATE_KEY = "DISTANCE_STATE_KEY"

    /**
     * orderId defaults to null and is stored as a null entry, so onViewCreated reads it back as
     * null.
     */
    fun newInstance(
        isNeedStartRunning: Boolean, orderId: String? = null
    ): FastSearchSettingsBottomSheet {
      val args = Bundle().apply {
        putBoolean(IS_NEED_START_RUNNING_EXTRAS, isNeedStartRunning)
        putString(ORDER_ID_EXTRAS, orderId)
      }

      return FastSearchSettingsBottomSheet().apply {
        arguments = args
      }
    }
  }

  /**
   * Filled from the arguments in onViewCreated and passed to the presenter on every onStart,
   * together with orderId.
   */
  private var isNeedToStartRunning: Boolean = false
  private var orderId: String? = null
  /**
   * Holds the last message dialog shown, so a new one can replace it and dismissing the sheet also
   * closes it.
   */
  private var errorDialog: MessageDialogFragment? = null

  private val presenter: ChainOfOrdersSettingsBottomPresenter by instance()

  private val cacheResolver: ColorResolver by instance()

  private val binding by viewBinding(BottomSheetFastSearchSettingsBinding::bind)

  /**
   * Registered as a property initializer because the activity-result API requires registration
   * before the fragment is created. On RESULT_OK a missing extra becomes an empty array, so the
   * presenter receives an empty list rather than null.
   */
  private val sectorsLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        val sectors: Array<String> =
          result.data?.getStringArrayExtra("EXTRA_RESULT_SECTORS") ?: arrayOf()
        presenter.onSectorsChanged(sectors.toList())
      } else {
        // Без результата остаются ранее выбранные сектора
        presenter.onSectorsChanged(presenter.selectedSectors.map { it.sectorId })
      }
    }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // arguments may be null, which is why the receiver is used with ?.; with no arguments the flag
    // falls back to false and orderId to null.
    arguments.apply {
      isNeedToStartRunning = this?.getBoolean(IS_NEED_START_RUNNING_EXTRAS) ?: false
      orderId = this?.getString(ORDER_ID_EXTRAS)
    }

    setupViews()
  }

  override fun onViewStateRestored(
      savedInstanceState: Bundle?
  ) {
    super.onViewStateRestored(savedInstanceState)

    // On a first creation savedInstanceState is null, so restoreState receives (null, null). From
    // API 33 the type-checked overloads are used; on older APIs the as? cast turns an entry of the
    // wrong type into null.
    val selection: MethodSelectionInfo? = savedInstanceState?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelable(SELECTION_INFO_STATE_KEY, MethodSelectionInfo::class.java)
      } else {
        @Suppress("DEPRECATION")
        it.getParcelable<MethodSelectionInfo>(SELECTION_INFO_STATE_KEY)
      }
    }

    val distance: BigDecimal? = savedInstanceState?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getSerializable(DISTANCE_STATE_KEY, BigDecimal::class.java)
      } else {
        @Suppress("DEPRECATION")
        it.getSerializable(DISTANCE_STATE_KEY) as? BigDecimal
      }
    }

    presenter.restoreState(selection, distance)
  }

  override fun onSaveInstanceState(
      outState: Bundle
  ) {
    super.onSaveInstanceState(outState)

    // Pairs with onViewStateRestored: the same keys and types must be kept on both sides, or the
    // restore yields null.
    outState.putParcelable(SELECTION_INFO_STATE_KEY, presenter.selection)
    outState.putSerializable(DISTANCE_STATE_KEY, presenter.distance)
  }

  override fun onStart() {
    super.onStart()
    // The fast-search parameters are set before attachView and attachRouter, so they are already
    // in place when the presenter gains its view.
    presenter.setFastSearchParams(isNeedToStartRunning, orderId)

    presenter.attachView(this)
    presenter.attachRouter(this)
  }

  override fun onStop() {
    // The router and view are detached before super.onStop, mirroring the attach order in onStart.
    presenter.detachRouter(this)
    presenter.detachView(this)
    super.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    hideProgress()
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Closes any open message dialog together with the sheet, so the dialog does not outlive it.
    errorDialog?.dismiss()
    super.onDismiss(dialog)
  }

  override fun hideLoadingIndicator() {
    // Shows the home-not-available text through the shared message dialog, replacing any dialog
    // already shown.
    showErrorDialog(R.string.method_info_home_not_available_dialog_message)
  }

  /**
   * Each flag switches a button between enabled with the accent tint and disabled with the divider
   * tint. Per setupViews, closeButton lowers the distance and backButton raises it.
   */
  override fun showCommissionState(
      price: Float,
      isFirstButtonEnabled: Boolean,
      isSecondButtonEnabled: Boolean,
      seekBarProgress: Int,
  ) {
    binding.run {
      if (isFirstButtonEnabled) {
        closeButton.isEnabled = true
        closeButton.setColorFilter(colors.accentColor())
      } else {
        closeButton.isEnabled = false
        closeButton.setColorFilter(colors.mutedColor())
      }

      if (isSecondButtonEnabled) {
        backButton.isEnabled = true
        backButton.setColorFilter(colors.accentColor())
      } else {
        backButton.isEnabled = false
        backButton.setColorFilter(colors.mutedColor())
      }

      // Locale.US fixes the decimal separator as a dot whatever the device locale; the pattern
      // itself comes from the string resource.
      priceText.text = String.format(
          Locale.US,
          requireContext().getStringSafe(R.string.common_uah_replacer),
          price
      )

      // Set from code, so the listener in setupSeekBar sees fromUser as false and does not send
      // the value back to the presenter.
      seekBar.progress = seekBarProgress
    }
  }

  /**
   * Makes the selection sections visible and hides the swiper of the second header (the reverse of
   * showEmptyState), then renders the same content as showSelectionMessage.
   */
  override fun showSelectionError(
      info: MethodSelectionInfo,
      @StringRes infoRes: Int
  ) {
    binding.run {
      ViewUtils.show(headerView)
      ViewUtils.show(selectionOptionsContainer)
      ViewUtils.show(section)
      ViewUtils.hide(headerView2.swiper)
    }

    showSelectionMessage(info, infoRes)
  }

  override fun showEmptyState() {
    binding.run {
      ViewUtils.hide(headerView)
      ViewUtils.hide(selectionOptionsContainer)
      ViewUtils.hide(section)
      ViewUtils.show(headerView2.swiper)
    }
  }

  /**
   * Starts the looping loading animation in place of the static header icon; hideContent undoes
   * this.
   */
  override fun showRetryButton() {
    binding.run {
      headerView.headerIconLottieView.apply {
        setAnimation(R.raw.loading_anim)
        playAnimation()
        ViewUtils.show(this)
      }

      ViewUtils.hide(headerView.headerIcon)
    }
  }

  /**
   * Swaps which save control is visible; showContent swaps back. Both controls call saveSettings.
   */
  override fun hideRetryButton() {
    binding.run {
      ViewUtils.hide(btnSave)
      ViewUtils.show(clSaveAndRunSearch)
    }
  }

  override fun hideContent() {
    binding.run {
      headerView.headerIconLottieView.apply {
        cancelAnimation()
        ViewUtils.hide(this)
      }

      ViewUtils.show(headerView.headerIcon)
    }
  }

  override fun showSelectionMessage(
      info: MethodSelectionInfo,
      @StringRes infoRes: Int
  ) {
    // Click handlers are rebound on every render, so they capture the current usage flag rather
    // than the one seen first.
    bindOptionClicks(info.hasUsageLeft())

    binding.run {
      valueText.text = requireContext().getStringSafe(infoRes)
      valueText.setTextColor(colors.primaryTextColor())

      statusText.text = with(TextSpanFormatter) { requireContext().buildHomeUsageText(
          info.homeUsageLeft,
          info.homeUsageTotal,
          info.hasUsageLeft()
      ) }

      statusText.setTextColor(colors.primaryTextColor())

      // For sectors named A and B this gives "A, B"; an empty list gives a blank string, and the
      // hint text is shown instead.
      val sectorsString = info.homeSectors.joinToString(", ") { it.name }

      noteText.text = if (!sectorsString.isBlank()) {
        sectorsString
      } else {
        requireContext().getStringSafe(R.string.tax_sector_select_hint)
      }

      noteText.setTextColor(colors.primaryTextColor())

      // Called last, because with no usage left it overrides the note colour just set to the
      // primary colour with the disabled one.
      applyMethodSelection(info)
    }
  }

  override fun showUsageLimit(limit: Int) {
    // The presenter's limit becomes the upper bound of the seek bar; progress is set separately in
    // showCommissionState.
    binding.seekBar.max = limit
  }

  override fun showSuccess() {
    // Uses the same red message dialog as the error messages, with only the message text changed.
    showErrorDialog(R.string.method_info_result_home_success_text)
  }

  override fun showLoadingIndicator() {
    showToast(requireContext().getStringSafe(R.string.common_loading))
  }

  override fun close() {
    dismiss()
  }

  override fun showContent() {
    binding.run {
      ViewUtils.show(btnSave)
      ViewUtils.hide(clSaveAndRunSearch)
    }
  }

  override fun onRetry() {
    Navigator.startChainOfOrdersMethodsInfoActivity(requireActivity())
  }

  private val colors: ColorResolver
    get() = cacheResolver

  /**
   * Maps semantic names to resolver colours. The two background helpers build a new ColorDrawable
   * on every call, so each view gets its own drawable instance.
   */
  private fun ColorResolver.accentColor() = getColorAccent()
  private fun ColorResolver.mutedColor() = getColorDivider()
  private fun ColorResolver.primaryTextColor() = getColorOnSurface()
  private fun ColorResolver.disabledColor() = getColorHint()
  private fun ColorResolver.inactiveColor() = getColorOutline()
  private fun ColorResolver.secondaryIconColor() = getColorIcon()
  private fun ColorResolver.headerIconColor() = getColorIcon()
  private fun ColorResolver.buttonBackground() = ColorDrawable(getColorSurface())
  private fun ColorResolver.headerBackground() = ColorDrawable(getColorBackground())

  /**
   * Runs on each onViewCreated. Both save controls call saveSettings, so whichever one is visible
   * behaves the same.
   */
  private fun setupViews() {
    binding.run {
      closeButton.setOnClickListener { presenter.decreaseDistance() }
      backButton.setOnClickListener { presenter.increaseDistance() }
      btnSave.setOnClickListener { presenter.saveSettings() }
      clSaveAndRunSearch.setOnClickListener { presenter.saveSettings() }
      priceText.setTextColor(colors.primaryTextColor())

      setupSeekBar()
      setupHeaders()

      selectionOptionsContainer.setBackgroundColor(colors.mutedColor())
      section.setBackgroundColor(colors.mutedColor())
      seekBar.setBackgroundColor(colors.mutedColor())
      closeButton.background = colors.buttonBackground()
      backButton.background = colors.buttonBackground()
    }
  }

  private fun setupHeaders() {
    binding.run {
      headerView2.apply {
        headerTextView.text = requireContext().getStringSafe(R.string.common_block_name)
        setCustomBackgroundDrawable(colors.headerBackground())
      }

      headerView.apply {
        headerTextView.text = requireContext().getStringSafe(R.string.method_home_header)

        headerIcon.apply {
          setImageResource(R.drawable.ic_alarm)
          setColorFilter(colors.headerIconColor())
        }

        ViewUtils.show(headerIconContainer)

        // A click on the method header is reported to the presenter, which decides what follows
        // (onRetry opens the methods info screen when routed there).
        setOnClickListener { presenter.onMethodHeaderClicked() }
        setCustomBackgroundDrawable(colors.headerBackground())
      }
    }
  }

  private fun setupSeekBar() {
    binding.seekBar.apply {
      setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
          // Ignores programmatic changes such as the progress set in showCommissionState, so only
          // drags by the user reach onBaseDistanceChanged.
          if (!fromUser) return
          presenter.onBaseDistanceChanged(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
      })
    }
  }

  private fun bindOptionClicks(hasUsageLimit: Boolean) {
    // Does nothing without usage left. The picker receives the currently selected sector ids, and
    // its answer arrives later through sectorsLauncher.
    fun openSectors() {
      if (!hasUsageLimit) return

      Navigator.startSectorsActivity(
          requireActivity(),
          sectorsLauncher,
          presenter.selectedSectors.map { it.sectorId }.toTypedArray(),
          Navigator.screenEnum("filters.sectors.SectorsActivity\$Companion\$Source", "HOME_SETTINGS")
      )
    }

    fun openChain() {
      presenter.onSelectionChanged(SelectionType.CHAIN_OF_ORDERS)
    }

    // With usage left and no sectors chosen, it opens the picker and still marks HOME selected at
    // once, without waiting for the picker's result. With no usage left it falls back to chain of
    // orders.
    fun openHome() {
      if (hasUsageLimit) {
        if (presenter.selectedSectors.isEmpty()) {
          openSectors()
        }

        presenter.onSelectionChanged(SelectionType.HOME)
      } else {
        openChain()
      }
    }

    // The end panel and the second radio select home, the middle panel and the first radio select
    // chain of orders, and the start panel opens the sector picker.
    binding.run {
      endPanel.setOnClickListener { openHome() }
      radioOption2.setOnClickListener { openHome() }
      panel.setOnClickListener { openChain() }
      radioOption1.setOnClickListener { openChain() }
      startPanel.setOnClickListener { openSectors() }
    }
  }

  /**
   * With no usage left, the first option is checked whatever selectedType says, and the note
   * together with all its compound drawables gets the disabled tint. With usage left, only the
   * first compound drawable (index 0 of the left, top, right, bottom array) is tinted, and any
   * other selection type leaves the views as they are.
   */
  private fun applyMethodSelection(info: MethodSelectionInfo) {
    binding.run {
      if (!info.hasUsageLeft()) {
        radioOption1.tintButton(colors.accentColor())
        radioOption1.isChecked = true
        radioOption2.tintButton(colors.disabledColor())
        radioOption2.isChecked = false
        noteText.setTextColor(colors.disabledColor())
        ViewUtils.tintCompoundDrawables(noteText, colors.disabledColor())
        icon1.setColorFilter(colors.accentColor())
        icon2.setColorFilter(colors.disabledColor())
      } else {
        when (info.selectedType) {
          SelectionType.CHAIN_OF_ORDERS -> {
            radioOption1.tintButton(colors.accentColor())
            radioOption1.isChecked = true
            radioOption2.tintButton(colors.inactiveColor())
            radioOption2.isChecked = false
            noteText.setTextColor(colors.primaryTextColor())

            noteText.compoundDrawables.getOrNull(0)?.also {
              it.setTint(colors.primaryTextColor())
            }

            icon1.setColorFilter(colors.accentColor())
            icon2.setColorFilter(colors.secondaryIconColor())
          }

          SelectionType.HOME -> {
            radioOption2.tintButton(colors.accentColor())
            radioOption2.isChecked = true
            radioOption1.tintButton(colors.inactiveColor())
            radioOption1.isChecked = false
            noteText.setTextColor(colors.primaryTextColor())

            noteText.compoundDrawables.getOrNull(0)?.also {
              it.setTint(colors.primaryTextColor())
            }

            icon2.setColorFilter(colors.accentColor())
            icon1.setColorFilter(colors.secondaryIconColor())
          }

          else -> Unit
        }
      }
    }
  }

  private fun RadioButton.tintButton(color: Int) {
    ViewUtils.setButtonTint(this, color)
  }

  /**
   * The previous dialog is dismissed first, so at most one message dialog is kept. The title is
   * always the loading string with the red scheme, and showIfNotAdded is used to display it on the
   * parent fragment manager.
   */
  private fun showErrorDialog(
      @StringRes message: Int
  ) {
    errorDialog?.dismiss()

    errorDialog = MessageDialogs.createMessageDialog(
        title = requireContext().getStringSafe(R.string.common_loading),
        message = requireContext().getStringSafe(message),
        colorSchema = ColoredDialogFragment.ColorSchema.RED
    )

    errorDialog?.showIfNotAdded(parentFragmentManager)
  }
}
