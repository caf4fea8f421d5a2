/*
 * Converts vehicle product conditions between the domain model VehicleProductConditions and the
 * driver gateway DTOs, in both directions. mapRemote builds the model from a product detail
 * response and nests the restriction rules through private helpers that turn missing numbers into
 * zero and missing flags into false. When the response has no condition list, mapRemote adds a
 * placeholder condition coded "empty_condition_type" that carries the product's active flag.
 * mapLocal depends on that placeholder: it leaves it out of the request's condition list but reads
 * the request's active flag back from it. The class holds no state, so calls need no order.
 */
package ua.com.evrivel.uklondriver.data.remote.models.vehicle

import extensions.isTrue
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductDetailDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsProductConditionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto

class VehicleProductConditionsMapper {

    /**
     * The request's active flag comes only from the placeholder condition, not from the model's
     * own isActive. For example, a model holding just the placeholder with isActive true maps to
     * productConditions null and active true. Real conditions with no placeholder map to their DTO
     * list and active null. Because of takeIf, an empty filtered list is sent as null, not as an
     * empty list.
     */
    fun mapLocal(conditions: VehicleProductConditions): EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto {
        return EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto(
            productConditions = conditions.productConditions
                .filter { it.conditionCode != "empty_condition_type" }
                .map {
                    EvrivelDriverGatewayDtoProductsProductConditionDto(
                        code = it.conditionCode,
                        value = it.value,
                        active = it.isActive,
                    )
                }.takeIf { it.isNotEmpty() },
            active = isActive(conditions.productConditions),
        )
    }

    /**
     * When productConditions is null, the result holds one placeholder condition instead. Its
     * flag is false when response.active is null. An empty list from the server
     * stays empty. Real conditions get "" for a missing code or value.
     */
    fun mapRemote(
        productConditionsResponse: EvrivelDriverGatewayDtoProductsDriverDriverProductDetailDto,
        productCode: String,
    ): VehicleProductConditions {
        // The response's own code wins, and the productCode argument is used only when that code
        // is null. Unlike the placeholder's flag, isActive keeps the nullable response value
        // unchanged.
        return VehicleProductConditions(
            productCode = productConditionsResponse.code ?: productCode,
            productConditions = productConditionsResponse.productConditions?.map { dto ->
                VehicleProductConditions.ProductCondition(
                    conditionCode = dto.code.orEmpty(),
                    value = dto.value.orEmpty(),
                    isActive = isTrue(dto.active),
                )
            } ?: listOf(
                // Without conditions, a placeholder condition carries the product's active flag
                VehicleProductConditions.ProductCondition(conditionCode = "empty_condition_type",
                    value = "empty_condition_type",
                    isActive = isTrue(productConditionsResponse.active))
            ),
            isActive = productConditionsResponse.active,
            restriction = VehicleProductConditions.ProductConditionRestriction.getProductConditionRestrictionType(
                productConditionsResponse.restriction?.value
            ),
            restrictionRules = productConditionsResponse.restrictionRules?.let {
                // A missing restrictionRules object stays null in the model instead of becoming an
                // empty RestrictionRules.
                getRestrictionRules(restrictionRules = it)
            },
        )
    }

    /**
     * The editable and accessible halves are mapped separately, so either one can be null while
     * the other is filled.
     */
    private fun getRestrictionRules(restrictionRules: EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto): VehicleProductConditions.RestrictionRules {
        return VehicleProductConditions.RestrictionRules(
            editable = getEditableRules(restrictionRules),
            accessible = getAccessibleRules(restrictionRules)
        )
    }

    /**
     * The result is null when editable is absent. When it is present, each child helper reads
     * restrictionRules.editable again rather than taking the unwrapped value, and either child can
     * still be null on its own.
     */
    private fun getEditableRules(restrictionRules: EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Editable? {
        return restrictionRules.editable?.let {
            VehicleProductConditions.RestrictionRules.Editable(
                minWorkdays = getMinWorkdaysEditableRestrictionRule(restrictionRules),
                minCompletedOrders = getMinCompletedOrdersEditableRestrictionRule(restrictionRules),
            )
        }
    }

    /**
     * The result is null when accessible is absent. Otherwise the unwrapped accessible DTO is
     * handed to each child helper, and any of the five rules may come back null.
     */
    private fun getAccessibleRules(restrictionRules: EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Accessible? {
        return restrictionRules.accessible?.let { accessible ->
            VehicleProductConditions.RestrictionRules.Accessible(
                minRating = getMinRatingAccessibleRestrictionRule(accessible),
                maxPercentagesCanceledOrders = getMaxPercentageCanceledOrdersAccessibleRestrictionRule(accessible),
                minWorkdays = getMinWorkdaysAccessibleRestrictionRule(accessible),
                minCompletedOrders = getMinCompletedOrdersAccessibleRestrictionRule(accessible),
                driverInFleet = getDriverInFleetAccessibleRestrictionRule(accessible),
            )
        }
    }

    /**
     * A rule that is present gets its missing values filled in. For example, requiredValue 5 with
     * currentValue, isSatisfied and isManualDisabled all null gives MinWorkdays(5, 0, false,
     * false). An absent minWorkdays gives null rather than a zeroed rule.
     */
    private fun getMinWorkdaysEditableRestrictionRule(restrictionRules: EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Editable.MinWorkdays? {
        return restrictionRules.editable?.minWorkdays?.let {
            VehicleProductConditions.RestrictionRules.Editable.MinWorkdays(
                requiredValue = it.requiredValue ?: 0,
                currentValue = it.currentValue ?: 0,
                isSatisfied = isTrue(it.isSatisfied),
                isManualDisabled = isTrue(it.isManualDisabled),
            )
        }
    }

    /**
     * This follows the same defaulting as the editable minimum workdays: integer values fall back
     * to 0 and flags fall back to false through isTrue.
     */
    private fun getMinCompletedOrdersEditableRestrictionRule(restrictionRules: EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Editable.MinCompletedOrders? {
        return restrictionRules.editable?.minCompletedOrders?.let {
            VehicleProductConditions.RestrictionRules.Editable.MinCompletedOrders(
                requiredValue = it.requiredValue ?: 0,
                currentValue = it.currentValue ?: 0,
                isSatisfied = isTrue(it.isSatisfied),
                isManualDisabled = isTrue(it.isManualDisabled),
            )
        }
    }

    /**
     * Rating values are Floats, so a missing required or current value becomes 0.0F. A zero
     * required rating therefore looks the same whether the server sent 0 or sent nothing.
     */
    private fun getMinRatingAccessibleRestrictionRule(accessible: EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Accessible.MinRating? {
        return accessible.minRating?.let {
            VehicleProductConditions.RestrictionRules.Accessible.MinRating(
                requiredValue = it.requiredValue ?: 0.0F,
                currentValue = it.currentValue ?: 0.0F,
                isSatisfied = isTrue(it.isSatisfied),
                isManualDisabled = isTrue(it.isManualDisabled),
            )
        }
    }

    /**
     * Percentages are Floats as well and default to 0.0F when missing. The model field name keeps
     * the DTO's plural "Percentages" spelling.
     */
    private fun getMaxPercentageCanceledOrdersAccessibleRestrictionRule(accessible: EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Accessible.MaxPercentagesCanceledOrders? {
        return accessible.maxPercentagesCanceledOrders?.let {
            VehicleProductConditions.RestrictionRules.Accessible.MaxPercentagesCanceledOrders(
                requiredValue = it.requiredValue ?: 0.0F,
                currentValue = it.currentValue ?: 0.0F,
                isSatisfied = isTrue(it.isSatisfied),
                isManualDisabled = isTrue(it.isManualDisabled),
            )
        }
    }

    /**
     * This is the accessible counterpart of the editable minimum workdays: integer values default
     * to 0 and missing flags to false.
     */
    private fun getMinWorkdaysAccessibleRestrictionRule(accessible: EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Accessible.MinWorkdays? {
        return accessible.minWorkdays?.let {
            VehicleProductConditions.RestrictionRules.Accessible.MinWorkdays(
                requiredValue = it.requiredValue ?: 0,
                currentValue = it.currentValue ?: 0,
                isSatisfied = isTrue(it.isSatisfied),
                isManualDisabled = isTrue(it.isManualDisabled),
            )
        }
    }

    /**
     * Completed order counts are integers defaulting to 0. The rule is null when the DTO has no
     * minCompletedOrders.
     */
    private fun getMinCompletedOrdersAccessibleRestrictionRule(accessible: EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Accessible.MinCompletedOrders? {
        return accessible.minCompletedOrders?.let {
            VehicleProductConditions.RestrictionRules.Accessible.MinCompletedOrders(
                requiredValue = it.requiredValue ?: 0,
                currentValue = it.currentValue ?: 0,
                isSatisfied = isTrue(it.isSatisfied),
                isManualDisabled = isTrue(it.isManualDisabled),
            )
        }
    }

    /**
     * Here requiredValue and currentValue are flags, not numbers, so a missing one becomes false
     * through isTrue instead of 0.
     */
    private fun getDriverInFleetAccessibleRestrictionRule(accessible: EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto): VehicleProductConditions.RestrictionRules.Accessible.DriverInFleet? {
        return accessible.driverInFleet?.let {
            VehicleProductConditions.RestrictionRules.Accessible.DriverInFleet(
                requiredValue = isTrue(it.requiredValue),
                currentValue = isTrue(it.currentValue),
                isSatisfied = isTrue(it.isSatisfied),
                isManualDisabled = isTrue(it.isManualDisabled),
            )
        }
    }

    /**
     * The result is null when no placeholder is present. If several placeholders exist, find
     * returns the first one's flag.
     */
    private fun isActive(productConditions: List<VehicleProductConditions.ProductCondition>): Boolean? =
        productConditions.find { it.conditionCode == "empty_condition_type" }?.isActive
}
