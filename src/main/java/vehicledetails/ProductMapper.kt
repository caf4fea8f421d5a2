/*
 * Turns vehicle product data into display text, colors and resource ids. buildProductLabel chooses
 * by product state; for an enabled product it goes through buildProductSummary, which filters the
 * conditions with filterConditions and joins their texts in buildConditionsText. The smaller
 * lookups match lowercased codes and values against fixed strings. An unknown code gives either
 * null or the raw input, so callers can skip it or show it untranslated. ProductMapper repeats
 * part of these functions as members that only delegate.
 */
package vehicledetails

import android.content.Context
import android.text.SpannableString
import androidx.annotation.DrawableRes
import app.common.capitalizeFirst
import app.locale.getStringSafe
import app.order5.ProductType
import app.ui.colorizeText
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState
import vehicle.presentation.isDeliveryTypeCondition
import vehicle.presentation.isRepurchaseOrExtraWeightCondition

fun buildProductLabel(context: Context, product: VehicleProductState): SpannableString {
    // The when has no else, so it covers every State value and a new state makes this fail to
    // compile until a branch is added. INACCESSIBLE is grey, DISABLED is blue denim, and ENABLED
    // depends on its conditions.
    return when (product.state) {
        VehicleProductState.State.INACCESSIBLE -> context.colorizeText(
            context.getStringSafe(R.string.account_tariff_state_unavailable),
            R.color.grey_500,
        )

        VehicleProductState.State.DISABLED -> context.colorizeText(
            context.getStringSafe(R.string.account_product_conditions_disabled).capitalizeFirst(),
            R.color.blue_denim,
        )

        VehicleProductState.State.ENABLED -> buildProductSummary(product, context)
    }
}

fun getProductTypeNameRes(productType: ProductType): Int? {
    // getCategory can give null; such a type has no string id here, and getProductTypeName then
    // falls back to the type's code.
    return when (ProductType.getCategory(productType)) {
        ProductType.CarCategory.COMFORT -> R.string.product_comfort_name
        ProductType.CarCategory.BUSINESS -> R.string.product_business_name
        ProductType.CarCategory.DRIVER -> R.string.product_driver_name
        ProductType.CarCategory.KIDS -> R.string.product_kids_name
        ProductType.CarCategory.MINIVAN -> R.string.product_minivan_name
        ProductType.CarCategory.GREEN -> R.string.product_green_name
        ProductType.CarCategory.COVID_PROTECTED -> R.string.product_covid_safe_name
        ProductType.CarCategory.DELIVERY -> R.string.product_delivery_name
        // These three categories take road_assistance strings instead of the product_*_name
        // strings the other categories use.
        ProductType.CarCategory.TAXI -> R.string.road_assistance_taxi
        ProductType.CarCategory.EVACUATION -> R.string.road_assistance_evacuation
        ProductType.CarCategory.VOLUNTEER -> R.string.road_assistance_certificate
        ProductType.CarCategory.WAGON -> R.string.product_wagon_name
        ProductType.CarCategory.STANDARD -> R.string.product_standard_name
        ProductType.CarCategory.INCLUSIVE -> R.string.product_inclusive_name
        ProductType.CarCategory.PRIME -> R.string.product_prime_name
        ProductType.CarCategory.COMFORT_PLUS -> R.string.product_comfort_plus_name
        ProductType.CarCategory.ECONOM -> R.string.product_econom_name
        ProductType.CarCategory.ENGINE_START -> R.string.product_engine_start_name
        ProductType.CarCategory.TYRE_INFLATION -> R.string.product_tyre_inflation_name
        null -> null
    }
}

/**
 * Only Handled types are looked up, and categories without an id are dropped, so the result can be
 * shorter than the input; e.g. [Handled(COMFORT), Handled(PRIME)] gives [product_comfort_name,
 * product_prime_name].
 */
fun getProductTypeNamesRes(productTypes: List<ProductType>): List<Int> {
    return productTypes
        .filterIsInstance<ProductType.Handled>()
        .mapNotNull(::getProductTypeNameRes)
}

fun getFeatureText(code: String, context: Context): String {
    // Matching ignores case, and several codes accept both an underscored and a joined spelling:
    // "Baby_Chair" and "babychair" both give feature_baby_chair. Any other code comes back
    // unchanged.
    return when (code.lowercase()) {
        "baby_chair", "babychair" -> context.getStringSafe(R.string.feature_baby_chair)
        "baggage" -> context.getStringSafe(R.string.feature_baggage)
        "conditioner" -> context.getStringSafe(R.string.feature_conditioner)
        "animal" -> context.getStringSafe(R.string.feature_animal)
        "nonsmoker", "non_smoker" -> context.getStringSafe(R.string.feature_nonsmoker)
        "silence" -> context.getStringSafe(R.string.feature_silence)
        "withsign", "with_sign" -> context.getStringSafe(R.string.feature_withsign)
        "english_speaker", "englishspeaker" -> context.getStringSafe(R.string.feature_english_speaker)
        "courier_delivery", "courierdelivery" -> context.getStringSafe(R.string.feature_courierdelivery)
        else -> code
    }
}

fun getBottomSpacingRes(isLast: Boolean): Int {
    // Never null: the last item gets one fixed id and every other item gets another.
    return if(isLast) 2131953222 else 2131951734
}

fun getTopSpacingRes(isFirst: Boolean): Int? {
    // The first item gets null; every other item gets the same fixed id.
    return if(isFirst) null else 2131953216
}

private fun buildProductSummary(product: VehicleProductState, context: Context): SpannableString {
    // An enabled product with no conditions at all shows the capitalized default text in the
    // primary color.
    if (product.productConditions.isEmpty()) {
        return context.colorizeText(
            context.getStringSafe(R.string.account_product_conditions_default).capitalizeFirst(),
            R.color.text_primary,
        )
    }

    val conditionsText = buildConditionsText(product.productType, product.productConditions, context)
    // Null means filtering left no condition. Empty happens when every joined text is empty, e.g.
    // a single "seats" condition with an empty value. Either way the product gets the same text
    // and color as a DISABLED one.
    if (conditionsText.isNullOrEmpty()) {
        return context.colorizeText(
            context.getStringSafe(R.string.account_product_conditions_disabled).capitalizeFirst(),
            R.color.blue_denim,
        )
    }

    return context.colorizeText(
        conditionsText,
        R.color.text_primary,
    )
}

private fun buildConditionsText(
    productType: ProductType,
    productConditions: List<VehicleProductState.ProductCondition>,
    context: Context,
): String? {
    // Returns null rather than an empty string when nothing survives filtering. The branch is
    // chosen by product type, not by code; e.g. an ordinary product with seats=4 and
    // transmission_type=auto reads "4, " followed by the transmission_auto text.
    return productConditions
        .let(::filterConditions)
        .takeIf { it.isNotEmpty() }
        ?.joinToString(", ") { condition ->
            when {
                // Delivery types use the subtitle strings; a code without one is shown raw.
                ProductType.isDelivery(productType) -> {
                    // getProductSubtitleRes gives the _sub variants for delivery_type, so
                    // delivery_type=to_door shows conditions_delivery_to_door_sub.
                    getProductSubtitleRes(
                        code = condition.code,
                        value = condition.value,
                    )?.let(context::getStringSafe) ?: condition.code
                }

                productType == ProductType.Handled(ProductType.CarCategory.ENGINE_START) -> {
                    // own_booster_cable shows the default text capitalized; every other code shows
                    // the disabled text with no capitalizing.
                    when (condition.code.lowercase()) {
                        "own_booster_cable" -> context.getStringSafe(R.string.account_product_conditions_default).capitalizeFirst()
                        else -> context.getStringSafe(R.string.account_product_conditions_disabled)
                    }
                }

                else -> getConditionText(
                    code = condition.code,
                    value = condition.value,
                    context = context,
                )
            }
        }
}

// Keeps active conditions; delivery-type ones are dropped unless a required condition is active.
private fun filterConditions(
    productConditions: List<VehicleProductState.ProductCondition>,
): List<VehicleProductState.ProductCondition> {
    val requiredConditions = productConditions.filter { condition ->
        isRepurchaseOrExtraWeightCondition(condition.code, condition.value)
    }
    // Inactive conditions never pass the final filter. A condition for which
    // isDeliveryTypeCondition holds stays only when at least one condition passing
    // isRepurchaseOrExtraWeightCondition is active; with no such condition the flag is false.
    val hasRequiredConditions = requiredConditions.any { it.active }

    return productConditions.filter { condition ->
        condition.active && (hasRequiredConditions || !isDeliveryTypeCondition(condition.code, condition.value))
    }
}

fun getProductNameRes(code: String, value: String): Int? {
    // Matching ignores case. Only delivery_type also depends on value, and an unknown code or
    // delivery value gives null.
    return when (code.lowercase()) {
        "repurchase" -> R.string.conditions_buy
        "delivery_type" -> resolveDeliveryTypeRes(value)
        "extra_weight" -> R.string.conditions_extra_weight
        "postpayment" -> R.string.conditions_postpayment
        else -> null
    }
}

fun getProductSubtitleRes(code: String, value: String): Int? {
    // Takes the same codes as getProductNameRes; only delivery_type differs, resolving to the _sub
    // strings.
    return when (code.lowercase()) {
        "repurchase" -> R.string.conditions_buy
        "delivery_type" -> resolveDeliveryTypeSubtitleRes(value)
        "extra_weight" -> R.string.conditions_extra_weight
        "postpayment" -> R.string.conditions_postpayment
        else -> null
    }
}

private fun resolveDeliveryTypeRes(value: String): Int? {
    return when (value.lowercase()) {
        "to_door" -> R.string.conditions_delivery_to_door
        "by_address" -> R.string.conditions_delivery_by_address
        else -> null
    }
}

private fun resolveDeliveryTypeSubtitleRes(value: String): Int? {
    return when (value.lowercase()) {
        "to_door" -> R.string.conditions_delivery_to_door_sub
        "by_address" -> R.string.conditions_delivery_by_address_sub
        else -> null
    }
}

fun getConditionText(
    code: String,
    value: String,
    context: Context,
): String {
    // Both listed codes share one fixed string id, and seats is shown as its raw value. Any other
    // code is read as a product type through ProductType.fromCode and shown by its name, or by its
    // code when it has none.
    return when (code.lowercase()) {
        "empty_condition_type" -> context.getStringSafe(2131951691)
        "own_booster_cable" -> context.getStringSafe(2131951691)
        "seats" -> value
        "transmission_type" -> localizeTransmissionType(value, context)
        "car_seat_type" -> localizeCarSeatType(value, context)

        else -> getProductTypeName(ProductType.fromCode(code), context)
    }
}

private fun localizeTransmissionType(value: String, context: Context): String {
    // Unknown values are returned as they are, so a new transmission value still shows,
    // untranslated.
    return when (value.lowercase()) {
        "auto" -> context.getStringSafe(R.string.transmission_auto)
        "manual" -> context.getStringSafe(R.string.transmission_manual)
        else -> value
    }
}

private fun localizeCarSeatType(value: String, context: Context): String {
    // Unknown seat types are also returned raw.
    return when (value.lowercase()) {
        "booster" -> context.getStringSafe(R.string.car_seat_booster)
        "forward_facing" -> context.getStringSafe(R.string.car_seat_forward_facing)
        else -> value
    }
}

@DrawableRes
fun getProductIconRes(code: String, value: String): Int? {
    // Works like getProductNameRes but gives icons; null for an unknown code or delivery value.
    return when (code.lowercase()) {
        "repurchase" -> R.drawable.ic_icon_buy
        "delivery_type" -> resolveDeliveryIconRes(value)
        "extra_weight" -> R.drawable.ic_icon_loading_capacity
        "postpayment" -> R.drawable.ic_card_pay
        else -> null
    }
}

@DrawableRes
private fun resolveDeliveryIconRes(value: String): Int? {
    return when (value.lowercase()) {
        "to_door" -> R.drawable.ic_icon_in_door
        "by_address" -> R.drawable.ic_icon_take_from
        else -> null
    }
}

fun getProductTypeName(productType: ProductType, context: Context): String {
    // Never empty-handed: a type without a string id shows ProductType.toCode instead.
    return getProductTypeNameRes(productType)
        ?.let(context::getStringSafe)
        ?: ProductType.toCode(productType)
}

/** The same mappings, as the callers that name them ProductMapper.x reach them. */
object ProductMapper {
    /**
     * Each member is qualified with the package name because an unqualified call inside the object
     * would resolve to the member itself and recurse without end.
     */
    fun getProductTypeNameRes(productType: ProductType): Int? = vehicledetails.getProductTypeNameRes(productType)

    fun getProductTypeNamesRes(productTypes: List<ProductType>): List<Int> = vehicledetails.getProductTypeNamesRes(productTypes)

    fun getFeatureText(code: String, context: Context): String = vehicledetails.getFeatureText(code, context)

    fun getBottomSpacingRes(isLast: Boolean): Int = vehicledetails.getBottomSpacingRes(isLast)

    fun getTopSpacingRes(isFirst: Boolean): Int? = vehicledetails.getTopSpacingRes(isFirst)

    fun getProductNameRes(code: String, value: String): Int? = vehicledetails.getProductNameRes(code, value)

    @DrawableRes
    fun getProductIconRes(code: String, value: String): Int? = vehicledetails.getProductIconRes(code, value)
}
