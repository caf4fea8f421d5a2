/*
 * Maps a courier product DTO to CourierProductState. Codes go through fromValue lookups, a null
 * condition list becomes an empty one, and the state comes from the restriction and the active
 * flags.
 */
package product

import app.courier4.CourierProductState
import app.courier4.CourierProductState.ProductCode
import app.courier4.CourierProductState.ProductCondition
import app.courier4.CourierProductState.ProductCondition.ConditionCode
import app.courier4.CourierProductState.ProductCondition.ConditionValue
import app.courier4.CourierProductState.ProductState
import app.numeric.isTrue
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsCourierProductDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsCourierProductDto.Restriction
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsProductConditionDto

fun EvrivelDriverGatewayDtoProductsCourierProductDto.toDomain(): CourierProductState {
    return CourierProductState(
        code = ProductCode.fromValue(code),
        productConditions = productConditions?.map { it.toConditionModel(restriction) } ?: emptyList(),
        state = resolveStatus()
    )
}

private fun EvrivelDriverGatewayDtoProductsCourierProductDto.resolveStatus(): ProductState {
    // INACCESSIBLE wins over every other outcome, whatever the active flags say.
    val isNotAccessible = restriction == Restriction.INACCESSIBLE
    val hasConditions = !productConditions.isNullOrEmpty()
    val isAnyConditionActive = productConditions?.any { it.active.isTrue() }
    // with conditions, or when the product itself is inactive, at least one active condition is required
    val isDisabled = (hasConditions || !active.isTrue()) && isAnyConditionActive != true

    return when {
        isNotAccessible -> ProductState.INACCESSIBLE
        isDisabled -> ProductState.DISABLED
        else -> ProductState.ENABLED
    }
}

/**
 * Only a READONLY product makes its conditions non-editable; a null restriction leaves them
 * editable.
 */
private fun EvrivelDriverGatewayDtoProductsProductConditionDto.toConditionModel(
    restriction: Restriction?,
) = ProductCondition(
    code = ConditionCode.fromValue(code),
    value = ConditionValue.fromValue(value),
    active = active.isTrue(),
    editable = restriction != Restriction.READONLY
)
