/*
 * Builds the first ScreenState for the delivery product-conditions screen from a product type, the
 * vehicle's conditions and a set of onboarding flags. toState splits the restriction rules into
 * three lists and uses them, with the flags, to queue onboarding steps. It then builds the main
 * and additional settings groups and the work-requirements block, and shows the first queued step.
 * Delivery-type conditions go to the main group and are created unblocked; repurchase or
 * extra-weight conditions go to the additional group and are blocked unless some main condition is
 * active. All text is resolved through the injected StringProvider during mapping, so the state
 * holds ready strings.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import app.amount.Price
import app.format.formatSigned
import app.order5.ProductType
import app.resources.StringProvider
import product.restriction.buildRestrictionLists
import product.restriction.RestrictionRuleItem
import product.restriction.toConditionType
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions.ProductConditionRestriction
import vehicle.presentation.isDeliveryTypeCondition
import vehicle.presentation.isRepurchaseOrExtraWeightCondition
import vehicledetails.ProductMapper

@StabilityInferred(parameters = 0)
internal class ProductConditionsMapper(
    private val resourceProvider: StringProvider,
) {

    /**
     * Input to toState; Onboarding holds the flags that decide which onboarding steps are queued,
     * plus the price shown in the additional-load step.
     */
    data class Args(
        val productType: ProductType,
        val productConditions: VehicleProductConditions,
        val onboarding: Onboarding,
    ) {
        data class Onboarding(
            val showPerformanceRequirementsOnboarding: Boolean,
            val showAccessibilityOnboarding: Boolean,
            val showPurchaseInCashWizard: Boolean,
            val showAdditionalLoadWizard: Boolean,
            val additionalLoadPrice: Price?,
            val showPostPaymentWizard: Boolean,
        )
    }

    /**
     * currentOnboarding is null when no step is queued; otherwise it is the first step in the
     * order set by buildOnboardingActions.
     */
    fun toState(args: Args): ScreenState {
        // Work requirements, accessibility rules and criteria that don't influence the restriction
        val (ruleItems, accessibilityRules, criteriaNotInfluence) = buildRestrictionLists(
            args.productConditions.restrictionRules?.editable,
            args.productConditions.restrictionRules?.accessible,
        )
        // The performance and accessibility steps depend on the rule lists not being empty, so the
        // lists must be built before this call.
        val onboardings = buildOnboardingActions(
            args = args.onboarding,
            containsRestrictionRules = ruleItems.isNotEmpty(),
            containsAccessibilityRules = accessibilityRules.isNotEmpty(),
        )
        val settingsContent = buildConditionsGroup(args.productConditions)
        val rulesState = buildRulesState(
            restriction = args.productConditions.restriction,
            ruleItems = ruleItems,
            accessibilityRules = accessibilityRules,
            criteriaNotInfluence = criteriaNotInfluence,
        )
        return ScreenState(
            productType = args.productType,
            settingsContent = settingsContent,
            workRequirements = rulesState,
            onboardings = onboardings,
            currentOnboarding = onboardings.firstOrNull()
        )
    }

    private fun buildConditionsGroup(conditions: VehicleProductConditions): ScreenState.SettingsContent {
        val settingsContent = conditions.buildConditionItems(
            currentCondition = conditions.restriction
        )

        val currentConditionRestriction = conditions.restriction

        // The lookup gives true if any main item is active and null otherwise, so toBlockState
        // gives NotBlocked only when some delivery condition is on; updateGroup applies the same
        // rule again after each main-group switch.
        val blockedState =
            settingsContent.firstOrNull { it.productCondition.isActive }?.productCondition?.isActive.toBlockState()

        // Every additional item shares this one blockedState taken from the main group, while main
        // items are always created NotBlocked.
        val activeConditions = conditions.buildActiveConditions(
            restriction = currentConditionRestriction,
            blockedState = blockedState
        )

        return ScreenState.SettingsContent(
            mainSettingsContent = settingsContent,
            additionalSettingsContent = activeConditions,
        )
    }

    /**
     * Keeps the order of productConditions and drops every item for which isDeliveryTypeCondition
     * is false.
     */
    private fun VehicleProductConditions.buildConditionItems(
        currentCondition: ProductConditionRestriction?
    ): List<ScreenState.Setting> = buildList {
        productConditions.forEach { productCondition ->
            if (isDeliveryTypeCondition(productCondition.conditionCode, productCondition.value)) {
                add(
                    element = productCondition.buildConditionItem(
                        restriction = currentCondition,
                        blockedState = ScreenState.BlockState.NotBlocked
                    )
                )
            }
        }
    }

    /**
     * This filter is checked separately from the delivery filter, so a condition that passes both
     * appears in both groups.
     */
    private fun VehicleProductConditions.buildActiveConditions(
        restriction: ProductConditionRestriction?,
        blockedState: ScreenState.BlockState
    ): List<ScreenState.Setting> = buildList {
        productConditions.forEach { productCondition ->
            if (isRepurchaseOrExtraWeightCondition(productCondition.conditionCode, productCondition.value)) {
                add(
                    element = productCondition.buildConditionItem(restriction, blockedState)
                )
            }
        }
    }

    private fun VehicleProductConditions.ProductCondition.buildConditionItem(
        restriction: VehicleProductConditions.ProductConditionRestriction?,
        blockedState: ScreenState.BlockState
    ): ScreenState.Setting {

        val titleRes = ProductMapper.getProductNameRes(conditionCode, value)

        // When ProductMapper has no string resource for the code, the raw conditionCode is shown
        // as the title.
        val title = titleRes?.let { resourceProvider.getString(it) } ?: conditionCode

        // Only the extra_weight code, in any letter case, gets a subtitle, and it is lowercased;
        // every other code has a null description.
        val subtitle = getExtraWeightTitle(conditionCode)?.let { resourceProvider.getString(it).lowercase() }

        val imageRes = ProductMapper.getProductIconRes(conditionCode, value)

        // The switch can be edited only when the restriction is NONE; a null restriction or any
        // other value disables it.
        val isConfigurationAllowed = restriction == VehicleProductConditions.ProductConditionRestriction.NONE

        // Links the setting to the onboarding step of the same kind, or null for codes that have
        // no step.
        val actionType = getActionTypeFor(conditionCode)

        val productConditionType = toConditionType()

        return ScreenState.Setting(
            title = title,
            description = subtitle,
            enabled = isConfigurationAllowed,
            blockedState = blockedState,
            iconResId = imageRes,
            productCondition = this,
            onboardingType = actionType,
            infoState = productConditionType
        )
    }

    private fun buildRulesState(
        restriction: VehicleProductConditions.ProductConditionRestriction?,
        ruleItems: List<RestrictionRuleItem>,
        accessibilityRules: List<RestrictionRuleItem>,
        criteriaNotInfluence: List<RestrictionRuleItem>,
    ): ScreenState.WorkRequirements {
        // All three lists are mapped the same way and keep their order; only the field they land
        // in differs.
        val editable = ruleItems.map { it.toRuleItem() }
        val inaccessible = accessibilityRules.map { it.toRuleItem() }
        val notInfluence = criteriaNotInfluence.map { it.toRuleItem() }
        // Only INACCESSIBLE and READONLY give a banner; null or any other value gives none.
        val banner = restriction.toRestriction()
        return ScreenState.WorkRequirements(
            restrictionRules = editable,
            accessibilityRules = inaccessible,
            criteriaNotInfluence = notInfluence,
            restriction = banner,
        )
    }

    private fun ProductConditionRestriction?.toRestriction(): ScreenState.DeliveryProductConditionRestriction? = when (this) {
        // Inaccessible is shown in the danger red and read-only in grey.
        ProductConditionRestriction.INACCESSIBLE -> ScreenState.DeliveryProductConditionRestriction(
            textRes = R.string.product_conditions_settings_restriction_inaccessible,
            textColorRes = R.color.red_danger_200
        )

        ProductConditionRestriction.READONLY -> ScreenState.DeliveryProductConditionRestriction(
            textRes = R.string.product_conditions_settings_restriction_readonly,
            textColorRes = R.color.gray_chinese_silver_300
        )
        else -> null
    }

    /**
     * The titles are string resources resolved here, and both values get their prefix resource
     * joined to them through formatPrefixedValue.
     */
    private fun RestrictionRuleItem.toRuleItem(): ScreenState.DeliveryRestrictionRuleItem =
        ScreenState.DeliveryRestrictionRuleItem(
            currentTextColorRes = currentTextColor,
            currentValueTextColorRes = currentValueTextColor,
            requirementTitle = resourceProvider.getString(requirementTitle),
            currentTitle = resourceProvider.getString(currentTitle),
            requirementValue = requirementPrefixValueRes.formatPrefixedValue(requirementValue),
            currentValue = currentPrefixValueRes.formatPrefixedValue(currentValue)
        )

    /**
     * The receiver is the prefix string resource. The format joins the prefix and the value, and
     * trim drops the spaces left at either end.
     */
    private fun @receiver:StringRes Int.formatPrefixedValue(value: String): String {
        // The prefix resource is resolved first and passed as the first argument, with the value
        // as the second.
        val builder = resourceProvider.getFormattedString(
            R.string.product_conditions_settings_format_number_with_prefix,
            resourceProvider.getString(this),
            value
        )
        return builder.trim().toString()
    }

    /**
     * The order of the checks sets the order in which the steps are shown, and toState makes the
     * first one current; performance and accessibility steps also need matching rules, while the
     * three wizard steps depend only on their flags.
     */
    private fun buildOnboardingActions(
        args: Args.Onboarding,
        containsRestrictionRules: Boolean,
        containsAccessibilityRules: Boolean,
    ): List<ScreenState.Onboarding> = buildList {
        if (containsRestrictionRules && args.showPerformanceRequirementsOnboarding) {
            add(performanceAction())
        }
        if (containsAccessibilityRules && args.showAccessibilityOnboarding) {
            add(accessibilityAction())
        }
        if (args.showPurchaseInCashWizard) {
            add(purchaseInCashAction())
        }
        if (args.showAdditionalLoadWizard) {
            add(additionalLoadAction(args.additionalLoadPrice))
        }
        if (args.showPostPaymentWizard) {
            add(postPaymentAction())
        }
    }.toList()

    /**
     * The performance and accessibility steps share the same button text and differ only in
     * description and type.
     */
    private fun performanceAction() = ScreenState.Onboarding(
        title = R.string.common_button_got_it,
        description = resourceProvider.getString(R.string.product_conditions_onboarding_performance_requirements),
        type = ScreenState.Onboarding.OnboardingType.PerformanceRequirements
    )

    private fun accessibilityAction() = ScreenState.Onboarding(
        title = R.string.common_button_got_it,
        description = resourceProvider.getString(R.string.product_conditions_onboarding_accessibility_rules),
        type = ScreenState.Onboarding.OnboardingType.Accessibility
    )

    private fun purchaseInCashAction() = ScreenState.Onboarding(
        title = R.string.purchase_in_cash_onboarding_button,
        description = resourceProvider.getString(R.string.product_conditions_onboarding_purchase_in_cash),
        type = ScreenState.Onboarding.OnboardingType.PurchaseInCash
    )

    private fun additionalLoadAction(price: Price?): ScreenState.Onboarding {
        // A null price is shown as a question mark in the step text instead of an amount.
        val formattedPrice = price?.formatSigned(false) ?: "?"
        val text = resourceProvider.getFormattedString(
            R.string.product_conditions_onboarding_additional_load, formattedPrice
        )
        return ScreenState.Onboarding(
            title = R.string.additional_load_onboarding_button,
            description = text,
            type = ScreenState.Onboarding.OnboardingType.AdditionalLoad
        )
    }

    private fun postPaymentAction() = ScreenState.Onboarding(
        title = R.string.cashless_post_payment_onboarding_button,
        description = resourceProvider.getString(R.string.product_conditions_product_info_cashless_post_payment),
        type = ScreenState.Onboarding.OnboardingType.CashlessPostPayment
    )

    /**
     * Matching ignores letter case, so EXTRA_WEIGHT and extra_weight both get the weight subtitle.
     */
    private fun getExtraWeightTitle(productCode: String): Int? =
        if (productCode.lowercase() == "extra_weight") R.string.product_conditions_product_title_weight else null

    /**
     * Codes are lowercased before matching; any code other than these three gives null, so that
     * setting has no linked onboarding step.
     */
    private fun getActionTypeFor(productCode: String) =
        when (productCode.lowercase()) {
            "extra_weight" -> ScreenState.Onboarding.OnboardingType.AdditionalLoad
            "repurchase" -> ScreenState.Onboarding.OnboardingType.PurchaseInCash
            "postpayment" -> ScreenState.Onboarding.OnboardingType.CashlessPostPayment
            else -> null
        }
}
