/*
 * Shows the details of one archived bonus program as a passive screen: the presenter, resolved
 * through Kodein, pushes data into it by calling the show methods, and each one fills, shows or
 * hides parts of a single lazily inflated ScreenDetailsBinding. onCreate sets the content view,
 * gives the presenter the calculation id from the intent and then attaches the view. The activity
 * is also the router, attached in onStart and detached in onStop, so close() can be reached only
 * while the screen is started. Several show methods write the same views, such as badgeLayout and
 * sectionTwoTitle, so whichever call comes last decides what those views show.
 */
package ua.com.evrivel.uklondriver.features.bonuses.details.archive

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseActivity
import bonuses.archive.ArchiveBonusDetailsPresenter
import bonuses.archive.ArchiveBonusDetailsRouter
import bonuses.archive.ArchiveBonusDetailsView
import app.bonus.BonusAdapter
import app.binding.ScreenDetailsBinding
import org.kodein.di.instance
import ui.expandable.bindExpandable as setupExpandableValue
import app.ui3.ItemAdapter
import app.common.buildItemCountTitle
import strings.getFormattedStringSafe
import strings.getStringSafe
import ua.com.evrivel.uklondriver.R
import app.ui2.ViewUtils
import java.util.Locale

class ArchiveBonusDetailsActivity : BaseActivity(), ArchiveBonusDetailsView, ArchiveBonusDetailsRouter {

    /**
     * Resolved by Kodein on first access, which happens in onCreate when the calculation id is
     * passed.
     */
    private val presenter: ArchiveBonusDetailsPresenter by instance()

    /**
     * One adapter instance is kept for the activity's lifetime and reused each time showBonusItems
     * is called.
     */
    private val bonusAdapter by lazy { BonusAdapter() }

    /**
     * Lazy, so setContentView and every show method touch the same inflated hierarchy; a second
     * inflation would give views that are not on screen.
     */
    private val binding by lazy { ScreenDetailsBinding.inflate(layoutInflater) }

    /**
     * Fills one requirement block: a count title built from the resource ids, plus their resolved
     * names joined with the default ", " separator, so ids for "Cash" and "Card" give "Cash,
     * Card".
     */
    private fun bindRequirement(
        types: List<Int>, @StringRes title: Int, requirementType: TextView, requirementList: TextView, icon: ImageView, headerInfo: View
    ) {
        // The SPANNABLE buffer type keeps any spans in the title returned by buildItemCountTitle.
        requirementType.setText(buildItemCountTitle(this, title, types), TextView.BufferType.SPANNABLE)
        requirementList.text = types.joinToString { getStringSafe(it) }

        // Deferred until the value view has been laid out
        requirementList.post {
            styleRequirementRow(requirementList, icon, headerInfo)
        }
    }

    private fun styleRequirementRow(list: TextView, icon: ImageView, container: View) {
        setupExpandableValue(
            list, icon, container, R.drawable.ic_arrow_down, R.drawable.ic_arrow_up, R.color.expand_icon_tint
        )
    }

    /**
     * Used when there is no amount to show: the badge is hidden, a dash stands in the value and
     * only the hint's colour reflects the status.
     */
    override fun showStatusColor(@ColorRes colorTotalIncome: Int) {
        with(binding) {
            ViewUtils.setGone(badgeLayout)
            sectionTwoValue.text = getStringSafe(R.string.any_dash)
            sectionTwoTitle.setText(getStringSafe(R.string.section_orders_income_hint))
            ViewUtils.setTextColorRes(sectionTwoTitle, colorTotalIncome)
        }
    }

    /**
     * The order income amount and currency symbol are the two arguments of the information format,
     * so "500" and a currency sign fill its two placeholders in order.
     */
    override fun showGuaranteedAmount(orderIncomeAmount: String, @ColorRes colorTotalIncome: Int, currencySymbol: String) {
        with(binding) {
            ViewUtils.setVisible(badgeLayout)
            actionTitle.text = String.format(
                getStringSafe(R.string.fragment_bonuses_details_information_text), orderIncomeAmount, currencySymbol
            )
            sectionTwoValue.text = getStringSafe(R.string.section_order_income)
            sectionTwoTitle.setText(getStringSafe(R.string.section_orders_income_hint))
            ViewUtils.setTextColorRes(sectionTwoTitle, colorTotalIncome)
        }
    }

    /**
     * Unlike the guaranteed case, the badge is hidden and the bonus amount goes into
     * sectionTwoTitle, coloured with the given colour.
     */
    override fun showRegularAmount(bonusAmount: String, @ColorRes colorBonusAmountText: Int, currencySymbol: String) {
        with(binding) {
            ViewUtils.setGone(badgeLayout)
            sectionTwoValue.text = getStringSafe(R.string.any_dash)
            sectionTwoTitle.text = String.format(
                sectionTwoTitle.context.getStringSafe(R.string.fragment_bonuses_details_information_text),
                bonusAmount, currencySymbol
            )
            ViewUtils.setTextColorRes(sectionTwoTitle, colorBonusAmountText)
        }
    }

    /**
     * The icon is drawn at the start of the status text; the zeros leave the other three sides
     * without a drawable.
     */
    override fun showStatus(@StringRes titleRes: Int, @ColorRes statusTextColor: Int, @DrawableRes iconRes: Int) {
        with(binding) {
            val title = getStringSafe(titleRes)
            sectionOneText.text = title
            ViewUtils.applyTextColor(sectionOneText, statusTextColor)
            sectionOneText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }

    /**
     * Each of the three requirement blocks is shown only when it has data and set gone otherwise,
     * so a null rating or an empty list hides its whole section.
     */
    override fun showRequirements(
        value: String?, acceptanceMethodsTitleRes: List<Int>, productTypesTitleRes: List<Int>
    ) {
        with(binding) {
            ViewUtils.setVisible(bottomLayout)

            with(infoView) {
                // A non-null value is combined with the rating title and the short hour label into
                // one string in faded colour.
                if (value != null) {
                    setValueColor(R.color.text_color_faded)
                    setValue(getFormattedStringSafe(
                        R.string.fragment_bonuses_details_info_view_item,
                        getStringSafe(R.string.title_services_rating),
                        value,
                        getStringSafe(R.string.label_hour_short)
                    ))
                } else ViewUtils.setGone(this)
            }

            with(contentLayout) {
                if (acceptanceMethodsTitleRes.isNotEmpty()) {
                    ViewUtils.setVisible(this)
                    bindRequirement(acceptanceMethodsTitleRes, R.string.fragment_bonuses_details_section_acceptance_methods_text, captionOne, captionTwo, iconStart, actionRowOne)
                    ViewUtils.setVisible(dividerTop)
                } else ViewUtils.setGone(this)
            }

            with(actionLayout) {
                if (productTypesTitleRes.isNotEmpty()) {
                    ViewUtils.setVisible(this)
                    bindRequirement(productTypesTitleRes, R.string.fragment_bonuses_details_requirement_products_types, captionThree, captionFour, iconEnd, actionRowTwo)
                    ViewUtils.setVisible(dividerBottom)
                } else ViewUtils.setGone(this)
            }
        }
    }

    /**
     * Both values are formatted with Locale.US, so the decimal separator is a dot whatever the
     * device locale; a null current rate shows "-".
     */
    override fun showCancellationRate(
        specificationCancellationRate: Float, currentCancellationRate: Float?, @ColorRes colorRes: Int
    ) {
        with(binding) {
            ViewUtils.setVisible(buttonOneText)
            ViewUtils.setVisible(frameFour)
            buttonFourText.text = getFormattedStringSafe(
                R.string.fragment_bonuses_details_information_text, getStringSafe(R.string.rejected_orders),
                String.format(Locale.US, getStringSafe(R.string.fragment_bonuses_details_badge_string), specificationCancellationRate))
            // The title and the value share one colour, taken from the presenter's colour
            // resource.
            footerTitle.setTextColor(ContextCompat.getColor(this@ArchiveBonusDetailsActivity, colorRes))
            val formattedCreditHour = currentCancellationRate?.let {
                String.format(Locale.US, getStringSafe(R.string.hour_hours_type_percent), currentCancellationRate)
            } ?: "-"
            footerValue.text = formattedCreditHour
            ViewUtils.applyTextColor(footerValue, colorRes)
        }
    }

    /**
     * A horizontal list whose own nested scrolling is disabled; setHasFixedSize tells RecyclerView
     * that changes to its items do not alter the list's size.
     */
    override fun showBonusItems(bonusItems: List<BonusAdapter.BonusItem>) {
        bonusAdapter.setItems(bonusItems)
        with(binding.ordersList) {
            ViewUtils.setVisible(this)
            setHasFixedSize(true)
            setLayoutManager(LinearLayoutManager(this@ArchiveBonusDetailsActivity, RecyclerView.HORIZONTAL, false))
            isNestedScrollingEnabled = false
            adapter = bonusAdapter
        }
    }

    /**
     * A new ItemAdapter is built on every call, and each period string becomes a text item drawn
     * with the no_icon drawable.
     */
    override fun showConditions(hoursPeriods: List<String>) {
        val adapter = ItemAdapter(backgroundColorRes = R.color.background, imageHeight = ItemAdapter.ItemHeight.SMALL)
        with(binding.itemsList) {
            ViewUtils.setVisible(binding.frameFive)
            setAdapter(adapter)
            setLayoutManager(LinearLayoutManager(this@ArchiveBonusDetailsActivity))
            ViewUtils.setVisible(this)
            adapter.setItems(hoursPeriods.map {
                ItemAdapter.Item.TextItem(it, R.drawable.no_icon)
            })
        }
    }

    override fun showDateRange(period: String) {
        with(binding.headerSubtitle) {
            ViewUtils.setVisible(this)
            text = period
        }
    }

    override fun showProductTypeIds(dayItemsStringRes: List<Int>) {
        with(binding) {
            ViewUtils.setVisible(frameThree)
            ViewUtils.setVisible(headerTitle)
            headerTitle.text = ViewUtils.buildStringsSpannable(this@ArchiveBonusDetailsActivity, dayItemsStringRes)
        }
    }

    /**
     * The hour count becomes the middle piece between two fixed strings, passed with the slate and
     * default text colours, so 12 hours puts "12" between the first part and the hour label.
     */
    override fun showCompletedCount(hours: Int) {
        val hoursFirstPart = getStringSafe(R.string.fragment_bonuses_details_hours_informer_requirements_first_part)
        val separator = hours.toString()
        val hoursSecondPart = getStringSafe(R.string.hour)

        binding.sectionTwoNote.text = ViewUtils.buildSeparatedSpannable(
            this@ArchiveBonusDetailsActivity, hoursFirstPart, separator, R.color.slate, R.color.text_color_default, hoursSecondPart
        )
    }

    /**
     * Follows showCancellationRate, but uses the rating format for both the required and the
     * current value and writes into the rating frame.
     */
    override fun showRatingValues(specificationRating: Float, currentRating: Float?, @ColorRes colorRes: Int) {
        with(binding) {
            ViewUtils.setVisible(buttonOneText)
            ViewUtils.setVisible(frameTwo)
            buttonTwoText.text = getFormattedStringSafe(
                R.string.fragment_bonuses_details_information_text, getStringSafe(R.string.title_services_rating),
                String.format(Locale.US, getStringSafe(R.string.servives_rating_format), specificationRating))
            sectionThreeTitle.setTextColor(ContextCompat.getColor(this@ArchiveBonusDetailsActivity, colorRes))
            // A null current rating falls back to "-" instead of a formatted number.
            val formattedCreditHour = currentRating?.let {
                String.format(Locale.US, getStringSafe(R.string.servives_rating_format), currentRating)
            } ?: "-"

            with(sectionThreeValue) {
                setText(formattedCreditHour)
                ViewUtils.applyTextColor(this, colorRes)
            }
        }
    }

    /**
     * Combines the guaranteed and regular cases: the badge shows the order income and
     * sectionTwoTitle shows the bonus amount.
     */
    override fun showGuaranteedDetailed(
        orderIncomeAmount: String, bonusAmount: String, @ColorRes colorBonusAmountText: Int, currencySymbol: String
    ) {
        with(binding) {
            ViewUtils.setVisible(badgeLayout)
            actionTitle.text = String.format(
                getStringSafe(R.string.fragment_bonuses_details_information_text), orderIncomeAmount, currencySymbol
            )
            sectionTwoValue.text = getStringSafe(R.string.section_order_income)
            sectionTwoTitle.text = String.format(sectionTwoTitle.context.getStringSafe(R.string.fragment_bonuses_details_information_text), bonusAmount, currencySymbol)
            ViewUtils.setTextColorRes(sectionTwoTitle, colorBonusAmountText)
        }
    }

    /**
     * Reached through the router, so it is called only between onStart and onStop.
     */
    override fun close() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The id is set before the view is attached, because attaching loads the program by that
        // id. If the extra is missing, getStringExtra passes null to the presenter.
        presenter.setBonusCalculationId(intent.getStringExtra("EXTRA_BONUS_CALCULATION_ID"))
        presenter.attachView(this)
    }

    override fun showProgramTitle(@StringRes bonusTitleRes: Int) {
        setupToolbar(binding.toolbar, getStringSafe(bonusTitleRes))
    }

    /**
     * The view is detached before the activity is torn down, so the presenter stops calling show
     * methods on a destroyed screen.
     */
    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Attaching the router in onStart and detaching it in onStop keeps the two calls paired
        // through every start and stop cycle.
        presenter.attachRouter(this)
    }

    override fun onStop() {
        presenter.detachRouter(this)
        super.onStop()
    }

    companion object
}
