/*
 * Turns a vehicle's editable and accessible restriction rules into display rows for three lists:
 * editable, accessible, and manually disabled. buildRestrictionLists calls one helper per rule in
 * a fixed order, and every helper appends to the lists passed in. A helper returns at once if its
 * parent block or rule is null. It sends a manually disabled rule only to the shared manual list,
 * with fixed colors. Otherwise it colors the row green when the rule is satisfied, or with a
 * fallback color that depends on the group. Counts go through formatNumber, ratings through
 * toString, and the fleet flags through yes/no string resources.
 */
package product.restriction

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions

/**
 * Adds the driver-in-fleet row. Both the required and current boolean flags become yes/no prefix
 * resources, and the row has no value text of its own.
 */
private fun addDriverInFleetRestriction(
    accessible: VehicleProductConditions.RestrictionRules.Accessible?,
    restrictions: MutableList<RestrictionRuleItem>,
    manualRestrictions: MutableList<RestrictionRuleItem>
) {
    // A null accessible block or a null driverInFleet rule adds nothing to either list.
    val rule = accessible?.driverInFleet ?: return
    val requiredStatusText = getStatusTextRes(rule.requiredValue)
    val currentStatusText = getStatusTextRes(rule.currentValue)

    // Manually disabled rules skip the satisfied check. The early return keeps them out of the
    // accessible list, so each rule yields exactly one row.
    if (rule.isManualDisabled) {
        val item = createManualDriverInFleetItem(requiredStatusText, currentStatusText)
        manualRestrictions.add(item)
        return
    }

    // When unsatisfied, this row falls back to accessed_rules_title_color, the same fallback the
    // other accessible rules use.
    val rulesListColorRes = colorForSatisfied(
        rule.isSatisfied,
        app.network.errors.R.color.accessed_rules_title_color
    )

    val item = createDriverInFleetItem(
        rulesListColorRes,
        requiredStatusText,
        currentStatusText
    )
    restrictions.add(item)
}

/**
 * Adds the editable minimum completed orders row. formatNumber groups the counts, so a required
 * value of 1500 shows as "1 500": "0051" chunks into "005" and "1", joins as "005 1", and reverses
 * back.
 */
private fun addEditableMinOrdersRestriction(
    editable: VehicleProductConditions.RestrictionRules.Editable?,
    restrictions: MutableList<RestrictionRuleItem>,
    manualRestrictions: MutableList<RestrictionRuleItem>
) {
    val rule = editable?.minCompletedOrders ?: return

    // A manually disabled rule gets fixed colors whatever isSatisfied says. The return prevents a
    // second row in the editable list.
    if (rule.isManualDisabled) {
        manualRestrictions.add(
            RestrictionRuleItem(
                currentTextColor = app.network.errors.R.color.wmw_to_permits_title_color,
                currentValueTextColor = 2131100548,
                requirementTitle = R.string.rules_local_success_order_label,
                currentTitle = R.string.common_times_pattern,
                requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
                requirementValue = formatNumber(rule.requiredValue),
                currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
                currentValue = formatNumber(rule.currentValue)
            )
        )
        return
    }

    // Editable rules fall back to red_cancel_color when unsatisfied. For example, isSatisfied
    // false gives red_cancel_color to both the title text and the value text.
    val valueColor = colorForSatisfied(
        isSatisfied = rule.isSatisfied,
        colorNotSatisfies = app.network.errors.R.color.red_cancel_color
    )

    // currentTextColor and currentValueTextColor share valueColor, so the title and value change
    // color together.
    restrictions.add(
        RestrictionRuleItem(
            currentTextColor = valueColor,
            currentValueTextColor = valueColor,
            requirementTitle = R.string.rules_local_success_order_label,
            currentTitle = R.string.common_times_pattern,
            requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
            requirementValue = formatNumber(rule.requiredValue),
            currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
            currentValue = formatNumber(rule.currentValue)
        )
    )
}

/**
 * Same row layout as the editable orders rule, but unsatisfied values use
 * accessed_rules_title_color instead of red.
 */
private fun addAccessibleMinOrdersRestriction(
    accessible: VehicleProductConditions.RestrictionRules.Accessible?,
    restrictions: MutableList<RestrictionRuleItem>,
    manualRestrictions: MutableList<RestrictionRuleItem>
) {
    val rule = accessible?.minCompletedOrders ?: return

    // Manually disabled accessible rules go into the same manual list as editable ones, after them
    // in call order.
    if (rule.isManualDisabled) {
        manualRestrictions.add(
            RestrictionRuleItem(
                currentTextColor = app.network.errors.R.color.wmw_to_permits_title_color,
                currentValueTextColor = 2131100548,
                requirementTitle = R.string.rules_local_success_order_label,
                currentTitle = R.string.common_times_pattern,
                requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
                requirementValue = formatNumber(rule.requiredValue),
                currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
                currentValue = formatNumber(rule.currentValue)
            )
        )
        return
    }

    val valueColor = colorForSatisfied(
        rule.isSatisfied,
        app.network.errors.R.color.accessed_rules_title_color
    )

    restrictions.add(
        RestrictionRuleItem(
            currentTextColor = valueColor,
            currentValueTextColor = valueColor,
            requirementTitle = R.string.rules_local_success_order_label,
            currentTitle = R.string.common_times_pattern,
            requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
            requirementValue = formatNumber(rule.requiredValue),
            currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
            currentValue = formatNumber(rule.currentValue)
        )
    )
}

/**
 * Rating values use toString rather than formatNumber, so they are not grouped into digit triples.
 * The titles use the rating and star pattern resources.
 */
private fun addAccessibleMinRatingRestriction(
    accessible: VehicleProductConditions.RestrictionRules.Accessible?,
    restrictions: MutableList<RestrictionRuleItem>,
    manualRestrictions: MutableList<RestrictionRuleItem>
) {
    val rule = accessible?.minRating ?: return

    if (rule.isManualDisabled) {
        manualRestrictions.add(
            RestrictionRuleItem(
                currentTextColor = app.network.errors.R.color.wmw_to_permits_title_color,
                currentValueTextColor = 2131100548,
                requirementTitle = R.string.common_rating,
                currentTitle = R.string.rules_small_star_pattern,
                requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
                requirementValue = rule.requiredValue.toString(),
                currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
                currentValue = rule.currentValue.toString()
            )
        )
        return
    }

    val valueColor = colorForSatisfied(
        isSatisfied = rule.isSatisfied,
        colorNotSatisfies = app.network.errors.R.color.accessed_rules_title_color
    )

    restrictions.add(
        RestrictionRuleItem(
            currentTextColor = valueColor,
            currentValueTextColor = valueColor,
            requirementTitle = R.string.common_rating,
            currentTitle = R.string.rules_small_star_pattern,
            requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
            requirementValue = rule.requiredValue.toString(),
            currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
            currentValue = rule.currentValue.toString()
        )
    )
}

/**
 * Accessible minimum workdays row, built from the worked days and day pattern resources, with the
 * accessible fallback color.
 */
private fun addAccessibleMinWorkdaysRestriction(
    accessible: VehicleProductConditions.RestrictionRules.Accessible?,
    restrictions: MutableList<RestrictionRuleItem>,
    manualRestrictions: MutableList<RestrictionRuleItem>
) {
    val rule = accessible?.minWorkdays ?: return

    if (rule.isManualDisabled) {
        manualRestrictions.add(
            RestrictionRuleItem(
                currentTextColor = app.network.errors.R.color.wmw_to_permits_title_color,
                currentValueTextColor = 2131100548,
                requirementTitle = R.string.ext_workedDays,
                currentTitle = R.string.rules_small_day_pattern,
                requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
                requirementValue = formatNumber(rule.requiredValue),
                currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
                currentValue = formatNumber(rule.currentValue)
            )
        )
        return
    }

    val valueColor = colorForSatisfied(
        isSatisfied = rule.isSatisfied,
        colorNotSatisfies = app.network.errors.R.color.accessed_rules_title_color
    )

    restrictions.add(
        RestrictionRuleItem(
            currentTextColor = valueColor,
            currentValueTextColor = valueColor,
            requirementTitle = R.string.ext_workedDays,
            currentTitle = R.string.rules_small_day_pattern,
            requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
            requirementValue = formatNumber(rule.requiredValue),
            currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
            currentValue = formatNumber(rule.currentValue)
        )
    )
}

/**
 * Editable minimum workdays row. It matches the accessible version except for the red fallback
 * color.
 */
private fun addEditableMinWorkdaysRestriction(
    editable: VehicleProductConditions.RestrictionRules.Editable?,
    restrictions: MutableList<RestrictionRuleItem>,
    manualRestrictions: MutableList<RestrictionRuleItem>
) {
    val rule = editable?.minWorkdays ?: return

    if (rule.isManualDisabled) {
        manualRestrictions.add(
            RestrictionRuleItem(
                currentTextColor = app.network.errors.R.color.wmw_to_permits_title_color,
                currentValueTextColor = 2131100548,
                requirementTitle = R.string.ext_workedDays,
                currentTitle = R.string.rules_small_day_pattern,
                requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
                requirementValue = formatNumber(rule.requiredValue),
                currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
                currentValue = formatNumber(rule.currentValue)
            )
        )
        return
    }

    val valueColor = colorForSatisfied(
        isSatisfied = rule.isSatisfied,
        colorNotSatisfies = app.network.errors.R.color.red_cancel_color
    )

    restrictions.add(
        RestrictionRuleItem(
            currentTextColor = valueColor,
            currentValueTextColor = valueColor,
            requirementTitle = R.string.ext_workedDays,
            currentTitle = R.string.rules_small_day_pattern,
            requirementPrefixValueRes = app.network.errors.R.string.inten_caps_required,
            requirementValue = formatNumber(rule.requiredValue),
            currentPrefixValueRes = app.network.errors.R.string.unsup_planned_current,
            currentValue = formatNumber(rule.currentValue)
        )
    )
}

/**
 * Returns editable rows first, accessible rows second and manually disabled rows third. The call
 * order fixes row order. The manual list can hold, in order, editable workdays, editable orders,
 * rating, accessible workdays, accessible orders and driver in fleet. With both arguments null,
 * all three lists are empty. A workdays or orders rule present in both blocks yields one row per
 * block.
 */
fun buildRestrictionLists(
    editable: VehicleProductConditions.RestrictionRules.Editable?,
    accessible: VehicleProductConditions.RestrictionRules.Accessible?
): Triple<List<RestrictionRuleItem>, List<RestrictionRuleItem>, List<RestrictionRuleItem>> {
    // Fresh lists are built on each call, and the helpers share them through their parameters.
    val editableRestrictions = mutableListOf<RestrictionRuleItem>()
    val accessibleRestrictions = mutableListOf<RestrictionRuleItem>()
    val manualRestrictions = mutableListOf<RestrictionRuleItem>()

    addEditableMinWorkdaysRestriction(editable, editableRestrictions, manualRestrictions)
    addEditableMinOrdersRestriction(editable, editableRestrictions, manualRestrictions)

    addAccessibleMinRatingRestriction(accessible, accessibleRestrictions, manualRestrictions)
    addAccessibleMinWorkdaysRestriction(accessible, accessibleRestrictions, manualRestrictions)
    addAccessibleMinOrdersRestriction(accessible, accessibleRestrictions, manualRestrictions)
    addDriverInFleetRestriction(accessible, accessibleRestrictions, manualRestrictions)

    return Triple(editableRestrictions, accessibleRestrictions, manualRestrictions)
}

// Groups digits in threes from the right, separated by spaces
private fun formatNumber(number: Int): String =
    number.toString().reversed().chunked(3).joinToString(" ").reversed()

/**
 * Manually disabled fleet row. It has the same titles and yes/no prefixes as the regular row, but
 * fixed colors take the place of the satisfied color.
 */
private fun createManualDriverInFleetItem(
    requiredStatusText: Int,
    currentStatusText: Int
): RestrictionRuleItem {
    return RestrictionRuleItem(
        currentTextColor = app.network.errors.R.color.wmw_to_permits_title_color,
        currentValueTextColor = 2131100548,
        requirementTitle = app.network.errors.R.string.faq_item2_block,
        currentTitle = app.network.errors.R.string.faq_item2_block,
        requirementPrefixValueRes = requiredStatusText,
        requirementValue = "",
        currentPrefixValueRes = currentStatusText,
        currentValue = ""
    )
}

/**
 * One color tints both the title text and the value text. The yes/no status sits in the prefix
 * resources.
 */
private fun createDriverInFleetItem(
    rulesItemColorRes: Int,
    requiredStatusText: Int,
    currentStatusText: Int
): RestrictionRuleItem {
    return RestrictionRuleItem(
        currentTextColor = rulesItemColorRes,
        currentValueTextColor = rulesItemColorRes,
        requirementTitle = app.network.errors.R.string.faq_item2_block,
        currentTitle = app.network.errors.R.string.faq_item2_block,
        requirementPrefixValueRes = requiredStatusText,
        requirementValue = "",
        currentPrefixValueRes = currentStatusText,
        currentValue = ""
    )
}

/**
 * Returns green when satisfied and the caller's fallback otherwise. This lets editable rules pass
 * red and accessible rules pass accessed_rules_title_color.
 */
private fun colorForSatisfied(
    isSatisfied: Boolean,
    @ColorRes colorNotSatisfies: Int
): Int {
    return if (isSatisfied) {
        app.network.errors.R.color.green_receipt_color
    } else {
        colorNotSatisfies
    }
}

/**
 * true maps to rules_small_yes_message and false to contr_text_no. It is used for both the
 * required and the current fleet flag.
 */
@StringRes
private fun getStatusTextRes(value: Boolean): Int {
    return if (value) {
        R.string.rules_small_yes_message
    } else {
        app.network.errors.R.string.contr_text_no
    }
}
