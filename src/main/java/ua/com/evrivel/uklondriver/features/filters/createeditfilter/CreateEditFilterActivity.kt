/*
 * Runs the screen for creating or editing one order filter: every user input is passed to an
 * injected CreateEditFilterPresenter, and everything the presenter pushes back arrives through the
 * FiltersView and SectorsSelectionView callbacks implemented here. onCreate attaches the activity
 * as both view and router, asks the presenter to load the filter whose id came in the intent, then
 * wires the click and text listeners. onDestroy detaches both roles. Radius, pick-up type, payment
 * type, both sector arrays and the radius/sector mode flag are mirrored in fields, so
 * onSaveInstanceState can write them to the Bundle next to the field texts and switch states, and
 * restoreState can replay all of it into the presenter. Sector picking goes out to SectorsActivity
 * through two result launchers, one for each sector list.
 */
package ua.com.evrivel.uklondriver.features.filters.createeditfilter

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import app.theme2.ActivityTransitions
import app.network.base.BaseNetworkActivity
import app.dialog.ColoredDialogFragment.ColorSchema
import app.binding.SettingsBinding
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.filters.editor.CreateEditFilterPresenter
import app.filters.editor.FiltersView
import app.filters.editor.SectorsSelectionView
import app.filters.editor.formatAmount
import formfields.BaseTextWatcher
import localization.getStringSafe
import app.money.MoneyAmount
import app.ui3.Launcher
import numeric.isZero
import org.kodein.di.instance
import strings.removeSpaces
import app.ui2.ViewUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.ceil
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.filters.PaymentType
import ua.com.evrivel.uklondriver.base.model.filters.PickUpType
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsActivity

/**
 * Most members fall into two groups: renderers the presenter calls, and listeners that forward
 * user input to the presenter. The view state therefore stays in step with the presenter only when
 * each side calls the other.
 */
class CreateEditFilterActivity : BaseNetworkActivity(), FiltersView, SectorsSelectionView {

    /**
     * Resolved through Kodein's instance() delegate on first access. The launcher lambdas below
     * capture it but only read it once a result arrives.
     */
    private val presenter: CreateEditFilterPresenter by instance()

    /**
     * Inflated once, on first access, which happens at setContentView in onCreate. Every view
     * reference in this class goes through this single inflation.
     */
    private val binding: SettingsBinding by lazy { SettingsBinding.inflate(layoutInflater) }

    /**
     * Local copy of the distance value, starting at 0.5. It is written by the seek bar listener,
     * setPriceRange and restoreState, and saved under KEY_STATE_RADIUS.
     */
    private var radius = DEFAULT_MAX_DISTANCE
    /**
     * Written both by the option clicks in setupListeners and by presenter pushes. It is stored in
     * the Bundle as its type string.
     */
    private var pickUpType = DEFAULT_PICK_UP_TYPE
    private var paymentType = DEFAULT_PAYMENT_TYPE
    /**
     * Both arrays are saved to the Bundle. sourceSectors is written by applySourceSectors and
     * showSectorFilter. destinationSectors is written by applyDestinationSectors and
     * setSectorFilter.
     */
    private var sourceSectors: Array<String> = emptyArray()
    private var destinationSectors: Array<String> = emptyArray()

    /**
     * True after clearDates shows the radius container, false after resetFilters shows the footer
     * container. It is saved and later replayed through presenter.setDistanceEnabled.
     */
    private var isByRadius = true

    /**
     * Holds the discard-changes dialog so the lifecycle callbacks can dismiss it. onPause
     * dismisses it but keeps the reference; onStop dismisses it and clears the reference.
     */
    private var requestDialog: RequestDialogFragment? = null

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the activity is started. On RESULT_OK, a missing intent or extra becomes an empty
     * array, which clears the source selection. Any other result code leaves sourceSectors as it
     * was and only calls presenter.updateSourceDistance().
     */
    private val sourceSectorsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val sectors = result.data?.getStringArrayExtra(EXTRA_RESULT_SECTORS)
                applySourceSectors(sectors ?: emptyArray())
            } else {
                presenter.updateSourceDistance()
            }
        }

    /**
     * Unlike the source launcher, a cancelled or failed result does nothing here. Only RESULT_OK
     * reaches applyDestinationSectors.
     */
    private val destinationSectorsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val sectors = result.data?.getStringArrayExtra(EXTRA_RESULT_SECTORS)
                applyDestinationSectors(sectors ?: emptyArray())
            }
        }

    /**
     * Turns the seek bar's integer progress into a distance using the min and step given by
     * setRangeThree. As a nested class it can write the activity's private radius field and reach
     * its presenter.
     */
    private class SeekBarProgressListener(
        private val min: Float,
        private val step: Float,
        private val activity: CreateEditFilterActivity
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        /**
         * Only changes made by the user are forwarded. When setPriceRange sets progress from code,
         * fromUser is false, so a presenter push does not bounce back into setMaxDistance.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Example: with min 0.5 and step 0.5, progress 3 gives 0.5 + 3 × 0.5 = 2.0.
                val value = min + (progress * step)
                activity.radius = value
                activity.presenter.setMaxDistance(value)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first access of binding, so the layout is inflated here.
        setContentView(binding.root)

        // Both roles are attached before loadFilter, so any callback the presenter makes while
        // loading has a view and a router to reach.
        presenter.attachView(this)
        presenter.attachRouter(this)

        // Back presses are handed to presenter.onBackPressed() through the base activity's hook.
        setOnBackPressedAction { presenter.onBackPressed() }

        // With no extra, getStringExtra returns null and loadFilter receives null.
        presenter.loadFilter(intent.getStringExtra(EXTRA_FILTER_ID))

        // The toolbar's navigation icon calls the activity's own onBackPressed.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        setupListeners()
    }

    /**
     * The inflated menu holds the add-filter action handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_filter_menu, menu)
        return true
    }

    override fun onDestroy() {
        presenter.detachView(this)
        presenter.detachRouter(this)

        super.onDestroy()
    }

    /**
     * Only action_add_filter starts a save. The method returns true for every item, so super is
     * never called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_filter) {
            presenter.saveFilter()
        }
        return true
    }

    /**
     * Only dismisses here and keeps the reference; onStop then clears it.
     */
    override fun onPause() {
        requestDialog?.dismiss()
        super.onPause()
    }

    /**
     * Android calls this after onStart, so the restored values reach the presenter after onCreate
     * has already requested loadFilter.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }

    /**
     * Text fields are stored exactly as displayed, including any formatting the watchers applied.
     * Each tariff text is stored together with its switch state. Every key here has a matching
     * read in restoreState.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        with(savedInstanceState) {
            putString(KEY_NAME, binding.inputFirst.text.toString())
            // The type string is stored; restoreState matches it back against PickUpType.values().
            putString(KEY_PICK_UP_TIME, pickUpType.type)
            putFloat(KEY_STATE_RADIUS, radius)
            putString(KEY_PAYMENT_TYPE, paymentType.type)
            putString(KEY_MIN_TARIFF_COST, binding.inputFourth.text.toString())
            putBoolean(KEY_MIN_TARIFF_COST_ENABLING, binding.switchThird.isChecked)
            putString(KEY_MIN_TARIFF_DISTANCE, binding.inputThird.text.toString())
            putBoolean(KEY_MIN_TARIFF_DISTANCE_ENABLING, binding.switchSecond.isChecked)
            putString(KEY_PRICE_PER_KM, binding.inputSecond.text.toString())
            putBoolean(KEY_PRICE_PER_KM_ENABLING, binding.switchFirst.isChecked)
            putString(KEY_PRICE_PER_SUBURBAN_KM, binding.inputFifth.text.toString())
            putBoolean(KEY_PRICE_PER_SUBURBAN_KM_ENABLING, binding.switchFourth.isChecked)
            putStringArray(KEY_SECTORS_DESTINATION, destinationSectors)
            putStringArray(KEY_SECTORS_SOURCE, sourceSectors)
            putBoolean(KEY_IS_BY_RADIUS, isByRadius)
        }
    }

    /**
     * The dismissal allows state loss because by onStop the instance state may already have been
     * saved. The reference is cleared so a later showDiscardChangesDialog starts fresh.
     */
    override fun onStop() {
        requestDialog?.dismissAllowingStateLoss()
        requestDialog = null
        super.onStop()
    }

    /**
     * showSummary, close and showOrdersFilter all end here, so each exit path gets the same
     * transition from ActivityTransitions.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applyExitTransition(this)
    }

    /**
     * Writes into inputFirst, the field that is saved under KEY_NAME. Once setupListeners has run,
     * this setText also fires the name watcher, which forwards the same text to presenter.setName.
     * The cursor is then moved to the end.
     */
    override fun setCurrency(name: String) {
        binding.inputFirst.apply {
            setText(name)
            setSelection(text.length)
        }
    }

    /**
     * Fills the minimal-tariff-distance row: inputThird, switchSecond and label textTwo. A value
     * of exactly 0.0 shows an empty field. Any other value is turned into a BigDecimal through its
     * string form, so 2.5 becomes BigDecimal("2.5"), not the binary expansion of the Double.
     */
    override fun setAmountFilter(min: Double, isEnable: Boolean) {
        binding.inputThird.apply {
            if (min == 0.0) {
                setText(EMPTY)
            } else {
                val amountFormatted = MoneyAmount(BigDecimal(min.toString())).formatDefault()
                setText(amountFormatted)
            }
            setSelection(text.length)
        }

        binding.switchSecond.apply {
            // The checked state is set before the listener below is installed, so this listener
            // does not react to the initial value.
            isChecked = isEnable
            setTariffFieldEnabled(binding.textTwo, binding.inputThird, isEnable)
            // setOnCheckedChangeListener replaces any listener set earlier. On each toggle it
            // recolours the row and sends the field's current text plus the new flag to the
            // presenter.
            setOnCheckedChangeListener { _, isEnabled ->
                setTariffFieldEnabled(binding.textTwo, binding.inputThird, isEnabled)
                presenter.setMinimalTariffDistance(
                    binding.inputThird.text.toString(),
                    isEnabled
                )

                // Enabling focuses the field, opens the keyboard and puts the cursor at the end.
                // Disabling clears focus and hides the keyboard.
                if (isEnabled) {
                    binding.inputThird.apply {
                        requestFocus()
                        ViewUtils.showSoftKeyboard(this, this@CreateEditFilterActivity)
                        setSelection(text.length)
                    }
                } else {
                    binding.inputThird.apply {
                        clearFocus()
                        ViewUtils.hideKeyboardInActivity(this@CreateEditFilterActivity)
                    }
                }
            }
        }
        binding.inputThird.run {
            // The limit is 10 characters of field text, counted after any reformatting.
            ViewUtils.setMaxLength(this, 10)
            // Each edit strips spaces, parses the rest as a BigDecimal, writes back the
            // formatAmount result with the cursor at the end, and then tells the presenter,
            // passing the switch state. Text that does not parse, such as "abc" or "1.2.3", is
            // left untouched and the presenter is not told.
            addTextChangedListener(object : BaseTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null CharSequence skips the whole block, so the watcher stays attached.
                    s?.toString()?.removeSpaces()?.let {
                        // Detached while reformatting so that setText does not re-enter this watcher
                        binding.inputThird.removeTextChangedListener(this)

                        it.toBigDecimalOrNull()?.let { bigDecimal ->
                            val formattedText = formatAmount(bigDecimal, it)
                            binding.inputThird.apply {
                                setText(formattedText)
                                setSelection(formattedText.length)
                            }

                            presenter.setMinimalTariffDistance(
                                formattedText,
                                binding.switchSecond.isChecked
                            )
                        }

                        // Re-attached whether or not the text parsed, so the next keystroke is
                        // handled again.
                        binding.inputThird.addTextChangedListener(this)
                    }
                }
            })
        }
    }

    /**
     * Same pattern as setAmountFilter, for the minimal-tariff-cost row: inputFourth, switchThird
     * and textThree, forwarding to setMinimalTariffCost. Here the zero check is BigDecimal.isZero,
     * and the display comes from MoneyAmount built with 2 and RoundingMode.DOWN.
     */
    override fun setCashAmount(cost: BigDecimal, isEnable: Boolean) {
        binding.inputFourth.apply {
            if (cost.isZero()) {
                setText(EMPTY)
            } else {
                setText(MoneyAmount(cost, 2, RoundingMode.DOWN).formatDefault())
            }
            setSelection(text.length)
        }

        binding.switchThird.apply {
            isChecked = isEnable
            setTariffFieldEnabled(binding.textThree, binding.inputFourth, isEnable)
            setOnCheckedChangeListener { _, isEnabled ->
                setTariffFieldEnabled(binding.textThree, binding.inputFourth, isEnabled)
                // The field text goes to the presenter as it is, possibly already formatted by the
                // watcher below.
                presenter.setMinimalTariffCost(binding.inputFourth.text.toString(), isEnabled)

                if (isEnabled) {
                    binding.inputFourth.apply {
                        requestFocus()
                        ViewUtils.showSoftKeyboard(this, this@CreateEditFilterActivity)
                        setSelection(text.length)
                    }
                } else {
                    binding.inputFourth.apply {
                        clearFocus()
                        ViewUtils.hideKeyboardInActivity(this@CreateEditFilterActivity)
                    }
                }
            }
        }

        // Reformats on every edit, as in inputThird's watcher, and reports to setMinimalTariffCost
        // using switchThird's state.
        binding.inputFourth.run {
            ViewUtils.setMaxLength(this, 10)
            addTextChangedListener(object : BaseTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.toString()?.removeSpaces()?.let {
                        // Detached while reformatting so that setText does not re-enter this watcher
                        binding.inputFourth.removeTextChangedListener(this)

                        it.toBigDecimalOrNull()?.let { bigDecimal ->
                            val formattedText = formatAmount(bigDecimal, it)
                            binding.inputFourth.apply {
                                setText(formattedText)
                                setSelection(formattedText.length)
                            }

                            presenter.setMinimalTariffCost(
                                formattedText,
                                binding.switchThird.isChecked
                            )
                        }

                        binding.inputFourth.addTextChangedListener(this)
                    }
                }
            })
        }
    }

    /**
     * Same pattern for the per-km row: inputSecond, switchFirst and textOne, forwarding to
     * setMinCostPerKm. The value is saved under KEY_PRICE_PER_KM.
     */
    override fun setMinAmount(cost: BigDecimal, isEnable: Boolean) {
        binding.inputSecond.apply {
            if (cost.isZero()) {
                setText(EMPTY)
            } else {
                setText(MoneyAmount(cost, 2, RoundingMode.DOWN).formatDefault())
            }
            setSelection(text.length)
        }

        binding.switchFirst.apply {
            isChecked = isEnable
            setTariffFieldEnabled(binding.textOne, binding.inputSecond, isEnable)
            setOnCheckedChangeListener { _, isEnabled ->
                setTariffFieldEnabled(binding.textOne, binding.inputSecond, isEnabled)
                // The toggle reports the current text with the new flag, even when the text is
                // empty.
                presenter.setMinCostPerKm(binding.inputSecond.text.toString(), isEnabled)

                if (isEnabled) {
                    binding.inputSecond.apply {
                        requestFocus()
                        ViewUtils.showSoftKeyboard(this, this@CreateEditFilterActivity)
                        setSelection(text.length)
                    }
                } else {
                    binding.inputSecond.apply {
                        clearFocus()
                        ViewUtils.hideKeyboardInActivity(this@CreateEditFilterActivity)
                    }
                }
            }
        }
        // The watcher reports to setMinCostPerKm using switchFirst's state, and only for text that
        // parses.
        binding.inputSecond.run {
            ViewUtils.setMaxLength(this, 10)
            addTextChangedListener(object : BaseTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.toString()?.removeSpaces()?.let {
                        // Detached while reformatting so that setText does not re-enter this watcher
                        binding.inputSecond.removeTextChangedListener(this)

                        it.toBigDecimalOrNull()?.let { bigDecimal ->
                            val formattedText = formatAmount(bigDecimal, it)
                            binding.inputSecond.apply {
                                setText(formattedText)
                                setSelection(formattedText.length)
                            }

                            presenter.setMinCostPerKm(formattedText, binding.switchFirst.isChecked)
                        }

                        binding.inputSecond.addTextChangedListener(this)
                    }
                }
            })
        }
    }

    /**
     * Same pattern for the suburban per-km row: inputFifth, switchFourth and textFour, forwarding
     * to setMinCostPerSuburbanKm.
     */
    override fun setMaxAmount(cost: BigDecimal, isEnable: Boolean) {
        binding.inputFifth.apply {
            if (cost.isZero()) {
                setText(EMPTY)
            } else {
                setText(MoneyAmount(cost, 2, RoundingMode.DOWN).formatDefault())
            }
            setSelection(text.length)
        }

        binding.switchFourth.apply {
            isChecked = isEnable
            setTariffFieldEnabled(binding.textFour, binding.inputFifth, isEnable)
            setOnCheckedChangeListener { _, isEnabled ->
                setTariffFieldEnabled(binding.textFour, binding.inputFifth, isEnabled)
                presenter.setMinCostPerSuburbanKm(binding.inputFifth.text.toString(), isEnabled)

                if (isEnabled) {
                    binding.inputFifth.apply {
                        requestFocus()
                        ViewUtils.showSoftKeyboard(this, this@CreateEditFilterActivity)
                        setSelection(text.length)
                    }
                } else {
                    binding.inputFifth.apply {
                        clearFocus()
                        ViewUtils.hideKeyboardInActivity(this@CreateEditFilterActivity)
                    }
                }
            }
        }
        // The watcher reports to setMinCostPerSuburbanKm using switchFourth's state.
        binding.inputFifth.run {
            ViewUtils.setMaxLength(this, 10)
            addTextChangedListener(object : BaseTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.toString()?.removeSpaces()?.let {
                        // Detached while reformatting so that setText does not re-enter this watcher
                        binding.inputFifth.removeTextChangedListener(this)

                        it.toBigDecimalOrNull()?.let { bigDecimal ->
                            val formattedText = formatAmount(bigDecimal, it)
                            binding.inputFifth.apply {
                                setText(formattedText)
                                setSelection(formattedText.length)
                            }

                            presenter.setMinCostPerSuburbanKm(
                                formattedText,
                                binding.switchFourth.isChecked
                            )
                        }

                        binding.inputFifth.addTextChangedListener(this)
                    }
                }
            })
        }
    }

    /**
     * Sets the number of seek bar steps to (max − min) / step, rounded up. Example: min 0.5, max
     * 10, step 0.5 gives 19 steps. A new listener carrying the same min and step is installed, so
     * the progress-to-value mapping matches this range.
     */
    override fun setRangeThree(min: Float, max: Float, step: Float) {
        binding.seekBar.apply {
            this.max = ceil((max - min) / step).toInt()
            setOnSeekBarChangeListener(SeekBarProgressListener(min, step, this@CreateEditFilterActivity))
        }
    }

    /**
     * Locale.US with one decimal always gives a dot separator whatever the device locale; 4.56
     * shows as "4.6".
     */
    override fun setMinRating(ratingValue: Float) {
        binding.textNine.text = String.format(Locale.US, "%.1f", ratingValue)
    }

    /**
     * Stores the value in radius and enables the two step buttons according to its position.
     * backButton, which calls decreaseMaxDistance, is disabled at or below min. closeButton, which
     * calls increaseMaxDistance, is disabled at or above max. Both are enabled in between.
     * Disabled buttons get the disabled tint; enabled ones get the accent tint. If min is not
     * below max, the first branch wins.
     */
    override fun setPriceRange(currentValue: Float, min: Float, max: Float, step: Float) {
        radius = currentValue
        when {
            currentValue <= min -> {
                binding.backButton.apply {
                    isEnabled = false
                    setColorFilter(ResourcesCompat.getColor(resources, R.color.disabled, null))
                }

                binding.closeButton.apply {
                    isEnabled = true
                    setColorFilter(ResourcesCompat.getColor(resources, R.color.accent, null))
                }
            }
            currentValue >= max -> {
                binding.backButton.apply {
                    isEnabled = true
                    setColorFilter(ResourcesCompat.getColor(resources, R.color.accent, null))
                }

                binding.closeButton.apply {
                    isEnabled = false
                    setColorFilter(ResourcesCompat.getColor(resources, R.color.disabled, null))
                }
            }
            else -> {
                binding.backButton.apply {
                    isEnabled = true
                    setColorFilter(ResourcesCompat.getColor(resources, R.color.accent, null))
                }

                binding.closeButton.apply {
                    isEnabled = true
                    setColorFilter(ResourcesCompat.getColor(resources, R.color.accent, null))
                }
            }
        }

        binding.textSeven.text = String.format(Locale.US, "%.1f", currentValue)
        // Truncates to a whole step: current 2.0, min 0.5, step 0.5 gives progress 3. Because this
        // change comes from code, SeekBarProgressListener ignores it.
        binding.seekBar.progress = ((currentValue - min) / step).toInt()
    }

    /**
     * Shown with one decimal and a dot separator, the same way as setMinRating.
     */
    override fun setRatingFilter(rating: Float) {
        binding.textEight.text = String.format(Locale.US, "%.1f", rating)
    }

    /**
     * Fills textTwelve and the count badge optionsCountSecond. clearSourceSectors resets both of
     * these views.
     */
    override fun setFilterValue(sectorsNames: String, count: Int) {
        binding.textTwelve.text = sectorsNames
        binding.optionsCountSecond.setOptionsNumber(count.toString())
    }

    /**
     * Switches to radius mode: the middle container is shown and radioFirst checked, the footer is
     * hidden and radioSecond unchecked. resetFilters is the exact inverse. These two methods are
     * the only writers of isByRadius.
     */
    override fun clearDates() {
        isByRadius = true

        binding.containerMiddle.visibility = View.VISIBLE
        binding.radioFirst.isChecked = true

        binding.containerFooter.visibility = View.GONE
        binding.radioSecond.isChecked = false
    }

    /**
     * Sets the toolbar title and shows the home button, using helpers from the base activity.
     */
    override fun showDistance() {
        binding.toolbar.apply {
            setupToolbar(this, getStringSafe(R.string.filter_filters_filter_summary_title_by_distance))
            showHomeButton()
        }
    }

    /**
     * Shows only a coming_soon message dialog and changes no state.
     */
    override fun showCalendar() {
        showMessageDialog(
            title = getStringSafe(R.string.filter_filters_calendar),
            message = getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Focuses the name field, opens the keyboard and shows the filter_filter_value_error toast.
     */
    override fun showPickUpTypes() {
        binding.inputFirst.apply {
            requestFocus()
            ViewUtils.showSoftKeyboard(this, this@CreateEditFilterActivity)
        }

        showToastResource(R.string.filter_filter_value_error)
    }

    /**
     * Sets the payment title on the toolbar; it does not change paymentType.
     */
    override fun showPaymentTypes() {
        binding.toolbar.apply {
            setupToolbar(this, getStringSafe(R.string.filter_filters_payment))
            showHomeButton()
        }
    }

    /**
     * Shows a coming_soon dialog with the filter_filter_value_error title and the default colour
     * schema.
     */
    override fun showTimeRange() {
        showMessageDialog(
            title = getStringSafe(R.string.filter_filter_value_error),
            message = getStringSafe(R.string.coming_soon)
        )
    }

    /**
     * Stores the array without notifying the presenter, unlike applySourceSectors.
     */
    override fun showSectorFilter(sectors: Array<String>) {
        sourceSectors = sectors
    }

    /**
     * Uses destinationSectorsLauncher, so the selection returned by SectorsActivity ends up in
     * applyDestinationSectors.
     */
    override fun showSectors(selectedSectors: Array<String>) {
        Launcher.startSectorsActivity(
            this,
            destinationSectorsLauncher,
            selectedSectors,
            SectorsActivity.Companion.Source.FILTERS
        )
    }

    /**
     * Stores the array without notifying the presenter, unlike applyDestinationSectors.
     */
    override fun setSectorFilter(sectors: Array<String>) {
        destinationSectors = sectors
    }

    /**
     * Uses sourceSectorsLauncher, so an OK result goes to applySourceSectors and any other result
     * to presenter.updateSourceDistance().
     */
    override fun applySelectedSectors(selectedSectors: Array<String>) {
        Launcher.startSectorsActivity(
            this,
            sourceSectorsLauncher,
            selectedSectors,
            SectorsActivity.Companion.Source.FILTERS
        )
    }

    /**
     * Fills textSix and optionsCountFirst, the views that clearSectors resets.
     */
    override fun setFilterOrder(sectorsNames: String, count: Int) {
        binding.textSix.text = sectorsNames
        binding.optionsCountFirst.setOptionsNumber(count.toString())
    }

    /**
     * Puts back the placeholder text and shows the chevron in place of a count.
     */
    override fun clearSectors() {
        binding.textSix.text = getStringSafe(R.string.filter_filter_value)
        binding.optionsCountFirst.showChevron()
    }

    /**
     * Shows the created toast, then closes through finish, which also applies the exit transition.
     */
    override fun showSummary() {
        showShortToast(getStringSafe(R.string.filter_filter_value_error_created))
        finish()
    }

    /**
     * Closes without any message.
     */
    override fun close() {
        finish()
    }

    /**
     * Like the other coming_soon methods below, it only shows a red message dialog and leaves all
     * state unchanged.
     */
    override fun dismiss() {
        showMessageDialog(
            title = getStringSafe(R.string.sector_selection_cancel_sector_selection),
            message = getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showFilters() {
        showMessageDialog(
            title = getStringSafe(R.string.filter_filters_ratin_summary_title_by_ratin),
            message = getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showCarClasses() {
        showMessageDialog(
            getStringSafe(R.string.all_car_types_filter_summary_title_by_car_type),
            getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Same as close: finishes the activity.
     */
    override fun showOrdersFilter() {
        finish()
    }

    /**
     * Resets the views that setFilterValue fills.
     */
    override fun clearSourceSectors() {
        binding.textTwelve.text = getStringSafe(R.string.filter_filter_value)
        binding.optionsCountSecond.showChevron()
    }

    override fun clearFilters() {
        showMessageDialog(
            title = getStringSafe(R.string.filter_filter_value_error_clear_filters),
            message = getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    override fun resetPrices() {
        showMessageDialog(
            title = getStringSafe(R.string.filter_filter_value_error_reset_prices),
            message = getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    override fun applyFilters() {
        showMessageDialog(
            title = getStringSafe(R.string.filters_apply_filters),
            message = getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Switches to sector mode: the middle container is hidden and radioFirst unchecked, the footer
     * is shown and radioSecond checked.
     */
    override fun resetFilters() {
        isByRadius = false

        binding.containerMiddle.visibility = View.GONE
        binding.radioFirst.isChecked = false

        binding.containerFooter.visibility = View.VISIBLE
        binding.radioSecond.isChecked = true
    }

    override fun showSavedState() {
        showMessageDialog(
            title = getStringSafe(R.string.filter_filter_value_error_saved_state),
            message = getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Stores the type, greys and deselects all three options, then highlights the matching one:
     * ANY is textOne, AS_SOON_AS_POSSIBLE is textTwo, DEFERRED is textThree. Any other value
     * leaves none highlighted.
     */
    override fun setPickUpType(pickUpTime: PickUpType) {
        pickUpType = pickUpTime

        resetPickUpTypeViews()

        with(binding.headerBinding) {
            when (pickUpTime) {
                PickUpType.AS_SOON_AS_POSSIBLE -> highlightPickUpOption(textTwo)
                PickUpType.ANY -> highlightPickUpOption(textOne)
                PickUpType.DEFERRED -> highlightPickUpOption(textThree)
                else -> {}
            }
        }
    }

    /**
     * Same reset-then-highlight order as setPickUpType: ANY is textCounter1, CASH is textCounter2,
     * CASHLESS is textCounter3.
     */
    override fun setPaymentType(paymentType: PaymentType) {
        this.paymentType = paymentType

        resetPaymentTypeViews()

        with(binding.footerBinding) {
            when (paymentType) {
                PaymentType.ANY -> highlightPaymentOption(textCounter1)
                PaymentType.CASH -> highlightPaymentOption(textCounter2)
                PaymentType.CASHLESS -> highlightPaymentOption(textCounter3)
                else -> {}
            }
        }
    }

    override fun showCarFilter() {
        showMessageDialog(
            getStringSafe(R.string.filters_reset_filters),
            getStringSafe(R.string.coming_soon),
            colorSchema = ColorSchema.RED
        )
    }

    /**
     * Delegates to the base activity's progress display.
     */
    override fun showLoadingIndicator() = showProgress()

    override fun showDiscardChangesDialog() {
        // Any dialog already showing is dismissed first, so only one such dialog is ever shown.
        requestDialog?.dismiss()
        // Confirming saves through presenter.saveFilter(), and cancelling asks
        // presenter.closeView(). The reference is kept so onPause and onStop can dismiss the
        // dialog.
        requestDialog = createDialog(
            title = getStringSafe(R.string.filter_filter_name_saving_progress_title),
            description = getStringSafe(R.string.wait_a_moment),
            colorSchema = ColorSchema.GREEN,
            confirmationText = getStringSafe(R.string.save),
            cancellationText = getStringSafe(R.string.cancel),
            onPrimaryClick = { presenter.saveFilter() },
            onSecondaryClick = { presenter.closeView() }
        )
        requestDialog?.showIfNotAdded(supportFragmentManager)
    }

    /**
     * Called once from onCreate, after loadFilter. Option clicks only update the local field and
     * tell the presenter; the highlight changes only when the presenter calls setPickUpType or
     * setPaymentType back.
     */
    private fun setupListeners() {
        binding.inputFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every change to the name field is forwarded, including changes made from code by
            // setCurrency.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.setName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // containerExtra edits the source sectors, while containerTop below edits the destination
        // sectors.
        binding.containerExtra.setOnClickListener {
            presenter.onEditSourceSectors()
        }

        // Tapping the bottom container asks the presenter to turn off distance filtering.
        binding.containerBottom.setOnClickListener {
            presenter.disableDistance()
        }

        binding.headerBinding.textOne.setOnClickListener {
            pickUpType = PickUpType.ANY
            presenter.setPickUpType(pickUpType)
        }

        binding.headerBinding.textTwo.setOnClickListener {
            pickUpType = PickUpType.AS_SOON_AS_POSSIBLE
            presenter.setPickUpType(pickUpType)
        }

        binding.headerBinding.textThree.setOnClickListener {
            pickUpType = PickUpType.DEFERRED
            presenter.setPickUpType(pickUpType)
        }

        binding.containerTop.setOnClickListener { presenter.onEditDestinationSectors() }

        // closeButton steps the distance up and backButton steps it down. setPriceRange enables or
        // disables each one at the range limits.
        binding.closeButton.setOnClickListener { presenter.increaseMaxDistance() }

        binding.backButton.setOnClickListener { presenter.decreaseMaxDistance() }

        binding.footerBinding.textCounter1.setOnClickListener {
            paymentType = PaymentType.ANY
            presenter.setPaymentType(paymentType)
        }

        binding.footerBinding.textCounter2.setOnClickListener {
            paymentType = PaymentType.CASH
            presenter.setPaymentType(paymentType)
        }

        binding.footerBinding.textCounter3.setOnClickListener {
            paymentType = PaymentType.CASHLESS
            presenter.setPaymentType(paymentType)
        }
    }

    /**
     * Replays the saved state into the presenter in a fixed order: name, pick-up type, radius,
     * payment type, the four tariff rows, source and destination sectors, then the radius/sector
     * mode. Every getString call has a non-null default, which Bundle returns for a missing or
     * null entry, so the !! checks do not fire.
     */
    private fun restoreState(savedState: Bundle) {
        with(savedState) {
            presenter.setName(getString(KEY_NAME, EMPTY)!!)

            val pickUpTimeName = getString(KEY_PICK_UP_TIME, EMPTY)!!
            // An empty pick-up string skips this step entirely, and the presenter is not called.
            if (pickUpTimeName.isNotEmpty()) {
                // The saved value is the type string, so it is matched against each type's string.
                // An empty or unknown string keeps the current type.
                pickUpType = PickUpType.values().firstOrNull { it.type == pickUpTimeName } ?: pickUpType
                presenter.setPickUpType(pickUpType)
            }

            val restoredRadius = getFloat(KEY_STATE_RADIUS, DEFAULT_MAX_DISTANCE)
            // A saved value of -1 is skipped. A missing key falls back to 0.5, which is applied.
            if (restoredRadius != -1f) {
                radius = restoredRadius
                presenter.setMaxDistance(restoredRadius)
            }

            // A missing entry falls back to ANY's type string, so the presenter is always given a
            // payment type here.
            val paymentTypeName = getString(KEY_PAYMENT_TYPE, DEFAULT_PAYMENT_TYPE.type)!!
            presenter.setPaymentType(PaymentType.getPaymentType(paymentTypeName))

            val minTariffCost = getString(KEY_MIN_TARIFF_COST, EMPTY)
            val isMinTariffCostEnabling = getBoolean(KEY_MIN_TARIFF_COST_ENABLING, false)
            // The stored display text and switch flag go straight to the presenter; the fields
            // themselves are not written here.
            presenter.setMinimalTariffCost(minTariffCost!!, isMinTariffCostEnabling)

            val minTariffDistance = getString(KEY_MIN_TARIFF_DISTANCE, EMPTY)
            val isMinTariffDistanceEnabling = getBoolean(KEY_MIN_TARIFF_DISTANCE_ENABLING, false)
            presenter.setMinimalTariffDistance(minTariffDistance!!, isMinTariffDistanceEnabling)

            val pricePerKm = getString(KEY_PRICE_PER_KM, EMPTY)
            val isPricePerKmEnabling = getBoolean(KEY_PRICE_PER_KM_ENABLING, false)
            presenter.setMinCostPerKm(pricePerKm!!, isPricePerKmEnabling)

            val pricePerSuburbanKm = getString(KEY_PRICE_PER_SUBURBAN_KM, EMPTY)
            val isPricePerSuburbanKmEnabling = getBoolean(KEY_PRICE_PER_SUBURBAN_KM_ENABLING, false)
            presenter.setMinCostPerSuburbanKm(pricePerSuburbanKm!!, isPricePerSuburbanKmEnabling)

            // Goes through the apply helpers so both the local arrays and the presenter are
            // updated. Missing arrays become empty.
            applySourceSectors(getStringArray(KEY_SECTORS_SOURCE) ?: emptyArray())
            applyDestinationSectors(getStringArray(KEY_SECTORS_DESTINATION) ?: emptyArray())

            // Defaults to true, which is radius mode, when the key is absent.
            presenter.setDistanceEnabled(getBoolean(KEY_IS_BY_RADIUS, true))
        }
    }

    /**
     * Keeps sourceSectors and the presenter in step. Both the source launcher and restoreState use
     * it.
     */
    private fun applySourceSectors(sectors: Array<String>) {
        sourceSectors = sectors
        presenter.onSourceSectorsSelected(sectors)
    }

    /**
     * Does the same for the destination list. Both the destination launcher and restoreState use
     * it.
     */
    private fun applyDestinationSectors(sectors: Array<String>) {
        destinationSectors = sectors
        presenter.onDestinationSectorsSelected(sectors)
    }

    companion object {
        /**
         * The only public constant; it serves as the placeholder for blank fields and as the
         * Bundle default for strings.
         */
        const val EMPTY = ""

        /**
         * Both the starting radius and the fallback in restoreState when KEY_STATE_RADIUS is
         * absent.
         */
        private const val DEFAULT_MAX_DISTANCE = 0.5f

        private val DEFAULT_PICK_UP_TYPE = PickUpType.ANY
        private val DEFAULT_PAYMENT_TYPE = PaymentType.ANY

        /**
         * Read by onCreate from the launching intent.
         */
        private const val EXTRA_FILTER_ID = "extra_filter_id"
        /**
         * The extra read from both sector launchers' result intents.
         */
        private const val EXTRA_RESULT_SECTORS = "EXTRA_RESULT_SECTORS"

        /**
         * Each key pairs one put in onSaveInstanceState with one get in restoreState. Renaming a
         * key on only one side drops that value when state is restored.
         */
        private const val KEY_NAME = "filter_name"
        private const val KEY_PICK_UP_TIME = "pick_up_time"
        private const val KEY_STATE_RADIUS = "state_radius"
        private const val KEY_PAYMENT_TYPE = "payment_type"
        private const val KEY_MIN_TARIFF_COST = "min_tariff_cost"
        private const val KEY_MIN_TARIFF_COST_ENABLING = "min_tariff_cost_enabling"
        private const val KEY_MIN_TARIFF_DISTANCE = "minimal_tariff_distance"
        private const val KEY_MIN_TARIFF_DISTANCE_ENABLING = "min_tariff_distance_enabling"
        private const val KEY_PRICE_PER_KM = "minimal_cost_per_km"
        private const val KEY_PRICE_PER_KM_ENABLING = "minimal_cost_per_km_enabling"
        private const val KEY_PRICE_PER_SUBURBAN_KM = "minimal_cost_per_suburban_km"
        private const val KEY_PRICE_PER_SUBURBAN_KM_ENABLING = "minimal_cost_per_suburban_km_enabling"
        private const val KEY_SECTORS_SOURCE = "source_sectors"
        private const val KEY_SECTORS_DESTINATION = "destination_sectors"
        private const val KEY_IS_BY_RADIUS = "is_by_radius"
    }

    /**
     * Greys and deselects all three payment options. setPaymentType calls it before highlighting
     * one.
     */
    private fun resetPaymentTypeViews() {
        with(binding.footerBinding) {
            textCounter2.isSelected = false
            textCounter1.isSelected = false
            textCounter3.isSelected = false

            textCounter2.setTextColor(ResourcesCompat.getColor(resources, R.color.grey, null))
            textCounter1.setTextColor(ResourcesCompat.getColor(resources, R.color.grey, null))
            textCounter3.setTextColor(ResourcesCompat.getColor(resources, R.color.grey, null))
        }
    }

    /**
     * Marks the option as selected and makes its text white.
     */
    private fun highlightPaymentOption(textView: TextView) {
        textView.apply {
            isSelected = true
            setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        }
    }

    /**
     * Greys and deselects all three pick-up options. setPickUpType calls it before highlighting
     * one.
     */
    private fun resetPickUpTypeViews() {
        with(binding.headerBinding) {
            textTwo.isSelected = false
            textOne.isSelected = false
            textThree.isSelected = false

            textTwo.setTextColor(ResourcesCompat.getColor(resources, R.color.grey, null))
            textOne.setTextColor(ResourcesCompat.getColor(resources, R.color.grey, null))
            textThree.setTextColor(ResourcesCompat.getColor(resources, R.color.grey, null))
        }
    }

    private fun highlightPickUpOption(textView: TextView) {
        textView.apply {
            isSelected = true
            setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
        }
    }

    /**
     * When enabled, the label is grey and the field uses the normal text colour; when disabled,
     * both use the disabledText colour. The field's isEnabled then follows the flag. The switch
     * itself is not touched.
     */
    private fun setTariffFieldEnabled(
        textView: TextView,
        textField: EditText,
        isEnable: Boolean
    ) {
        if (isEnable) {
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.grey, null))
            textField.setTextColor(ResourcesCompat.getColor(resources, R.color.text, null))
        } else {
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.disabledText, null))
            textField.setTextColor(ResourcesCompat.getColor(resources, R.color.disabledText, null))
        }
        textField.isEnabled = isEnable
    }
}
