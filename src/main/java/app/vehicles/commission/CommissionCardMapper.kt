/*
 * Turns a list of commission program states into adapter items for program cards, resolving
 * strings, colors and icons through an Android Context. buildItems is the only non-private
 * function: it sends each state by subtype to a private builder, and active programs are split
 * further into profit-budget, completed and percent cards. Builders fill localized templates with
 * String.format and compute progress through StringUtils. They pick success or processing colors
 * from isApplied or isRelevant. The class has no fields, so its calls need no particular order.
 */
package app.vehicles.commission

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.commission.ProgramState
import app.common.DateFormatter
import app.common.StringUtils
import app.common.TextSpanFormatter
import app.locale.getStringSafe
import app.main.CommissionAdapter
import app.money.MoneyAmount

/**
 * Has an empty constructor and keeps nothing between calls; every item is built fresh from the
 * arguments of buildItems.
 */
internal class CommissionCardMapper() {

    /**
     * Returns the success tint when the program is applied and the processing tint otherwise. It
     * colors the progress bar of the percent and profit-budget cards.
     */
    private fun programColorList(
        program: ProgramState.Active,
        context: Context,
    ): ColorStateList = if (program.isApplied) {
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.sys_status_success_512))
    } else {
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.sys_status_procesing_516))
    }

    /**
     * Builds a two-colored line. The first part, in colorRes, holds the current guaranteed
     * earnings with the currency symbol. The second part, in constant text color, holds the "to"
     * word and the earnings of the maximum limit. Both amounts pass through formatByPolicy before
     * they are inserted.
     */
    private fun guaranteeBonusText(
        context: Context,
        guaranteeBonus: ProgramState.GuaranteeBonus,
        currencySymbol: String,
        colorRes: Int,
    ): SpannableString {
        // The orders-count template is filled with two arguments here: the formatted amount, then
        // the currency symbol.
        val guaranteeAmountFirstPart = String.format(
            context.getStringSafe(R.string.description_orders_count),
            guaranteeBonus.progress.current.guaranteeEarningsAmount.formatByPolicy(),
            currencySymbol
        )
        val guaranteeAmountSecondPart = String.format(
            context.getStringSafe(R.string.description_amount_range_mask),
            context.getStringSafe(R.string.accept_orders_range_to),
            guaranteeBonus.progress.maxLimit.guaranteeEarningsAmount.formatByPolicy(),
            currencySymbol
        )
        return TextSpanFormatter.buildTwoColorText(
            context,
            color1 = colorRes,
            color2 = R.color.sys_semantic_text_constant,
            text1 = guaranteeAmountFirstPart,
            text2 = guaranteeAmountSecondPart,
        )
    }

    /**
     * Same two-color layout as guaranteeBonusText. It reads bonusAmount from the individual bonus
     * progress instead of guaranteeEarningsAmount.
     */
    private fun individualBonusText(
        context: Context,
        individualBonus: ProgramState.IndividualBonus,
        currencySymbol: String,
        colorRes: Int,
    ): SpannableString {
        // Despite its name, this holds the current individual bonus amount, not a guarantee
        // amount.
        val guaranteeAmountFirstPart = String.format(
            context.getStringSafe(R.string.description_orders_count),
            individualBonus.progress.current.bonusAmount.formatByPolicy(),
            currencySymbol
        )
        val guaranteeAmountSecondPart = String.format(
            context.getStringSafe(R.string.description_amount_range_mask),
            context.getStringSafe(R.string.accept_orders_range_to),
            individualBonus.progress.maxLimit.bonusAmount.formatByPolicy(),
            currencySymbol
        )
        return TextSpanFormatter.buildTwoColorText(
            context,
            color1 = colorRes,
            color2 = R.color.sys_semantic_text_constant,
            text1 = guaranteeAmountFirstPart,
            text2 = guaranteeAmountSecondPart
        )
    }

    /**
     * The profit-budget flag is checked first, so a completed program that has a profit budget
     * still gets the range card. A completed program without a budget gets the simple card, and
     * every other active program gets the percent card.
     */
    private fun programItem(
        context: Context,
        program: ProgramState.Active,
        currencySymbol: String,
    ): CommissionAdapter.ProgramItem {
        return when {
            program.isProfitBudget -> rangeProgramItem(context, program, currencySymbol)
            program.isCompleted -> simpleProgramItem(context, program)
            else -> percentProgramItem(context, program)
        }
    }

    /**
     * Checked icon when applied, inactive icon otherwise; shared by the percent and range cards.
     */
    @DrawableRes
    private fun drawableFor(program: ProgramState.Active) = if (program.isApplied) {
        R.drawable.ic_correct_checked
    } else {
        R.drawable.ic_correct_inactive
    }

    /**
     * Completed card: the title joins the current commission rate with the common_uah currency
     * string. The conditions give the end date and time of the period. The icon is the checked one
     * whatever isApplied says.
     */
    private fun simpleProgramItem(context: Context, program: ProgramState.Active): CommissionAdapter.ProgramItem {
        val title = String.format(
            context.getStringSafe(R.string.description_orders_count),
            StringUtils.formatFloat(program.currentCommissionRate),
            context.getStringSafe(R.string.common_uah),
        )
        // Fills the range mask with the "until" word, then the dotted date and the time, both
        // taken from periodTo.
        val conditions = String.format(
            context.getStringSafe(R.string.accept_orders_range_mask),
            context.getStringSafe(R.string.description_until),
            DateFormatter.formatDateDotted(program.periodTo),
            DateFormatter.formatTimeOnly(program.periodTo),
        )
        return CommissionAdapter.ProgramItem.CompletedProgram(
            programId = program.id,
            iconRes = R.drawable.ic_correct_checked,
            description = title,
            availabilityPeriod = conditions,
        )
    }

    /**
     * Percent card: shows the current commission, the next rate to reach, and completed orders
     * against orderCompletedRangeTo. The icon and bar tint follow isApplied.
     */
    private fun percentProgramItem(context: Context, program: ProgramState.Active): CommissionAdapter.ProgramItem {
        val drawable = drawableFor(program)
        val title = String.format(
            context.getStringSafe(R.string.description_orders_count),
            context.getStringSafe(R.string.commission),
            " - ${StringUtils.formatFloat(program.currentCommissionRate)}%",
        )
        val conditions = context.getStringSafe(R.string.description_max_commission)
        val nextCommission = String.format(
            context.getStringSafe(R.string.description_orders_count),
            StringUtils.formatFloat(program.nextCommissionRate),
            context.getStringSafe(R.string.description_percent),
        )
        // Wrapped without any spans, so the next rate keeps the view's default styling, unlike the
        // bonus cards, which get two-colored text.
        val nextCommissionSpannableString = SpannableString(nextCommission)
        // Reads as completed count, the "to" word, then the target, for example 3, to, 10.
        val progress = String.format(
            context.getStringSafe(R.string.accept_orders_range_mask),
            program.completedOrdersCount,
            context.getStringSafe(R.string.accept_orders_range_to),
            program.orderCompletedRangeTo
        )
        // The bar fill comes from the same two numbers shown in the progress text, so the text and
        // the bar stay in step.
        val progressPercent = StringUtils.percentOfInt(
            value = program.completedOrdersCount,
            denominator = program.orderCompletedRangeTo
        )
        val progressBarTint: ColorStateList = programColorList(program, context)
        return CommissionAdapter.ProgramItem.ActiveProgram.ValtaVan(
            programId = program.id,
            iconRes = drawable,
            currentStatusDescription = title,
            conditionsDescription = conditions,
            nextBonusValue = nextCommissionSpannableString,
            progressValues = progress,
            progress = progressPercent,
            progressColorStateList = progressBarTint,
        )
    }

    /**
     * Guarantee bonus card. isRelevant selects both the icon and one color, and that color is used
     * for the first part of the amount text and for the progress bar.
     */
    private fun guaranteeBonusItem(
        context: Context,
        guaranteeBonus: ProgramState.GuaranteeBonus,
        currencySymbol: String,
    ): CommissionAdapter.ProgramItem {
        // Relevant bonuses get the guarantee icon and the success color; others fall back to the
        // inactive icon and the processing color.
        val (icon, colorRes) = if (guaranteeBonus.isRelevant) {
            R.drawable.ic_guarantee_bonus to R.color.sys_status_success_512
        } else {
            R.drawable.ic_correct_inactive to R.color.sys_status_procesing_516
        }
        val guaranteeBonusSpannable = guaranteeBonusText(context, guaranteeBonus, currencySymbol, colorRes)
        // Progress counts completed orders, current against the maximum limit. The amount text
        // uses the earnings of the same two progress points.
        val progress = String.format(
            context.getStringSafe(R.string.accept_orders_range_mask),
            guaranteeBonus.progress.current.orderCompleted,
            context.getStringSafe(R.string.accept_orders_range_to),
            guaranteeBonus.progress.maxLimit.orderCompleted
        )
        // The title and conditions are fixed resources and do not depend on the bonus data.
        val title = context.getStringSafe(R.string.description_days_to_live)
        val conditions = context.getStringSafe(R.string.description_max_commission)
        val progressPercent = StringUtils.percentOfInt(
            value = guaranteeBonus.progress.current.orderCompleted,
            denominator = guaranteeBonus.progress.maxLimit.orderCompleted
        )
        // The tint is built directly from colorRes rather than through programColorList, because
        // relevance, not isApplied, decides the color here.
        val progressBarTint = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        // The id comes from programId on the bonus state, whereas the active-program cards use id.
        return CommissionAdapter.ProgramItem.ActiveProgram.GuaranteeBonusProgram(
            programId = guaranteeBonus.programId,
            iconRes = icon,
            currentStatusDescription = title,
            conditionsDescription = conditions,
            nextBonusValue = guaranteeBonusSpannable,
            progressValues = progress,
            progress = progressPercent,
            progressColorStateList = progressBarTint,
        )
    }

    /**
     * Individual bonus card. It has the same structure as the guarantee card, but uses the
     * favorite icon when relevant, the individual-bonus title and conditions, and bonusAmount
     * values.
     */
    private fun individualBonusItem(
        context: Context,
        individualBonus: ProgramState.IndividualBonus,
        currencySymbol: String,
    ): CommissionAdapter.ProgramItem {
        val (icon, colorRes) = if (individualBonus.isRelevant) {
            R.drawable.ic_favorite_large to R.color.sys_status_success_512
        } else {
            R.drawable.ic_correct_inactive to R.color.sys_status_procesing_516
        }
        val individualBonusSpannable = individualBonusText(context, individualBonus, currencySymbol, colorRes)
        val progress = String.format(
            context.getStringSafe(R.string.accept_orders_range_mask),
            individualBonus.progress.current.orderCompleted,
            context.getStringSafe(R.string.accept_orders_range_to),
            individualBonus.progress.maxLimit.orderCompleted
        )
        val title = context.getStringSafe(R.string.description_max_bonus)
        val conditions = context.getStringSafe(R.string.description_individual_bonus_conditions)
        val progressPercent = StringUtils.percentOfInt(
            value = individualBonus.progress.current.orderCompleted,
            denominator = individualBonus.progress.maxLimit.orderCompleted
        )
        // Same colorRes as the first part of the amount text, so the bar and the highlighted
        // amount always match.
        val progressBarTint = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        return CommissionAdapter.ProgramItem.ActiveProgram.IndividualBonusProgram(
            programId = individualBonus.programId,
            iconRes = icon,
            currentStatusDescription = title,
            conditionsDescription = conditions,
            nextBonusValue = individualBonusSpannable,
            progressValues = progress,
            progress = progressPercent,
            progressColorStateList = progressBarTint,
        )
    }

    /**
     * Planned card: the title pairs the max-expected-commission label with the minimum commission
     * rate and a percent sign. The conditions give the start date from periodFrom, and the icon is
     * always the checked one.
     */
    private fun summaryItem(
        context: Context,
        program: ProgramState.Planned,
    ): CommissionAdapter.ProgramItem {
        // The inner format builds the rate with its percent sign first, then the outer pre-mask
        // puts the label in front of it.
        val title = String.format(
            context.getStringSafe(R.string.description_simple_pre_mask),
            context.getStringSafe(R.string.description_max_expected_commission),
            String.format(
                context.getStringSafe(R.string.description_orders_count),
                StringUtils.formatFloat(program.minCommissionRate),
                context.getStringSafe(R.string.description_percent_sign),
            )
        )
        val conditions = String.format(
            context.getStringSafe(R.string.description_simple_pre_mask),
            context.getStringSafe(R.string.description_from),
            DateFormatter.formatDateDotted(program.periodFrom),
        )
        return CommissionAdapter.ProgramItem.PlannedProgram(
            programId = program.id,
            iconRes = R.drawable.ic_correct_checked,
            description = title,
            availabilityPeriod = conditions,
        )
    }

    /**
     * Profit-budget card: the title is the remaining budget with the currency symbol, and the bar
     * shows how much of the budget is spent. The conditions line carries the current commission
     * rate.
     */
    private fun rangeProgramItem(
        context: Context,
        program: ProgramState.Active,
        currencySymbol: String,
    ): CommissionAdapter.ProgramItem {
        val drawable = drawableFor(program)
        val spentProfitBudget = program.usedProfitBudget
        val profitBudget = program.profitBudget

        // The title shows what is left of the budget once the spent amount is taken off. The same
        // pair, converted to Float, drives the bar below.
        val title = MoneyAmount.run { profitBudget.subtract(spentProfitBudget) }.formatWithCurrency(currencySymbol)
        // Example: a budget of 1000 with 250 spent gives a title of 750 with the symbol, and
        // passes 250 and 1000 to percentOfFloat for the bar.
        val progressPercent = StringUtils.percentOfFloat(
            value = spentProfitBudget.toFloat(),
            denominator = profitBudget.toFloat()
        )
        val id = program.id
        val conditions = String.format(
            context.getStringSafe(R.string.description_orders_count),
            context.getStringSafe(R.string.commission),
            " - ${StringUtils.formatFloat(program.currentCommissionRate)}%",
        )
        val subtitle = context.getStringSafe(R.string.description_subtitle_commission_balance_program)
        // This card shows no next bonus value, so it gets an empty spannable.
        val nextCommission = SpannableString("")
        val progressBarTint: ColorStateList = programColorList(program, context)
        // progressValues gets the fixed subtitle rather than a count range, since this card tracks
        // money, not orders.
        return CommissionAdapter.ProgramItem.ActiveProgram.ProfitBudgetProgram(
            programId = id,
            iconRes = drawable,
            conditionsDescription = conditions,
            nextBonusValue = nextCommission,
            progressValues = subtitle,
            currentStatusDescription = title,
            progress = progressPercent,
            progressColorStateList = progressBarTint,
        )
    }

    /**
     * Maps each state to exactly one item, keeping list order; an empty input gives an empty list.
     * The when has no else, so it must cover every ProgramState case, and a new subtype needs a
     * branch here. The bonus branches come before Active, so a bonus state that is also Active
     * still gets its bonus card.
     */
    fun buildItems(
        context: Context,
        commissionPrograms: List<ProgramState>,
        currencySymbol: String,
    ): List<CommissionAdapter.ProgramItem> {
        return commissionPrograms.map { program ->
            when (program) {
                is ProgramState.GuaranteeBonus ->
                    guaranteeBonusItem(context, program, currencySymbol)

                is ProgramState.IndividualBonus ->
                    individualBonusItem(context, program, currencySymbol)

                is ProgramState.Active ->
                    programItem(context, program, currencySymbol)

                is ProgramState.Planned ->
                    summaryItem(context, program)

                // MultipleActive is matched by equality as a single object and maps to a shared
                // item that carries no per-program data.
                ProgramState.MultipleActive ->
                    CommissionAdapter.ProgramItem.MultipleActiveProgram
            }
        }
    }
}
