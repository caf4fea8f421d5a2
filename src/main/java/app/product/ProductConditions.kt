/*
 * Turns a product's condition list into localized labels for delivery, driver, kids and minivan
 * products. Each public description finds the first condition of its type, maps its data to a
 * label, and fills that type's format string with the product name and the label. A missing
 * condition or an unrecognised data value falls back to the bare product name. All strings come
 * through getStringSafe, and the door and address labels are also exposed as Context extensions
 * for use in ProductDescriptions.
 */
package app.product

import android.content.Context
import app.locale.getStringSafe
import app.mocklocation.StringRes2
import app.order5.Product
import app.order5.Product.ProductCondition.ConditionType.CAR_SEAT_TYPE
import app.order5.Product.ProductCondition.ConditionType.DELIVERY_TYPE
import app.order5.Product.ProductCondition.ConditionType.MINIVAN_SEATS
import app.order5.Product.ProductCondition.ConditionType.TRANSMISSION_TYPE

/**
 * First match wins, so a duplicate delivery condition is ignored;
 * ProductDescriptions.describeProductConditions relies on the same lookup.
 */
fun findDeliveryCondition(productConditions: List<Product.ProductCondition>): Product.ProductCondition? =
    productConditions.firstOrNull { it.conditionType == DELIVERY_TYPE }

fun deliveryDescription(
    productConditions: List<Product.ProductCondition>,
    context: Context
): String = productConditions.deliveryText(context)

fun Context.toDoorLabel(): String = defaultToDoorLabel()

fun Context.byAddressLabel(): String = defaultByAddressLabel()

fun transmissionDescription(
    productConditions: List<Product.ProductCondition>,
    context: Context
): String = productConditions.transmissionText(context)

fun carSeatDescription(
    productConditions: List<Product.ProductCondition>,
    context: Context
): String = productConditions.carSeatText(context)

fun minivanSeatsDescription(
    productConditions: List<Product.ProductCondition>,
    context: Context
): String = productConditions.minivanSeatsText(context)

/**
 * Data is matched case-insensitively; for example "TO_DOOR" selects the to-door type label,
 * lowercases it, and passes it with the delivery name to deliveryTypeFormat, while "pickup" maps
 * to null and the plain delivery name is returned.
 */
private fun List<Product.ProductCondition>.deliveryText(context: Context): String =
    findDeliveryCondition(this)?.let { condition ->
        when (condition.data.lowercase()) {
            "to_door" -> context.getStringSafe(StringRes2.deliveryToDoorType).lowercase()
            "by_address" -> context.getStringSafe(StringRes2.deliveryByAddressType).lowercase()
            else -> null
        }
    }?.let { label ->
        context.getStringSafe(StringRes2.deliveryTypeFormat).format(context.getStringSafe(StringRes2.productDelivery), label)
    }
        ?: context.getStringSafe(StringRes2.productDelivery)

/**
 * Only "auto" and "manual" have labels, and unlike the delivery labels they keep their original
 * case.
 */
private fun List<Product.ProductCondition>.transmissionText(context: Context): String =
    find { it.conditionType == TRANSMISSION_TYPE }?.let { condition ->
        when (condition.data.lowercase()) {
            "auto" -> context.getStringSafe(StringRes2.transmissionAuto)
            "manual" -> context.getStringSafe(StringRes2.transmissionManual)
            else -> null
        }
    }?.let { label ->
        context.getStringSafe(StringRes2.transmissionTypeFormat).format(context.getStringSafe(StringRes2.productDriver), label)
    }
        ?: context.getStringSafe(StringRes2.productDriver)

private fun List<Product.ProductCondition>.carSeatText(context: Context): String =
    find { it.conditionType == CAR_SEAT_TYPE }?.let { condition ->
        when (condition.data.lowercase()) {
            "booster" -> context.getStringSafe(StringRes2.carSeatBooster)
            "forward_facing" -> context.getStringSafe(StringRes2.carSeatForwardFacing)
            else -> null
        }
    }?.let { label ->
        context.getStringSafe(StringRes2.carSeatTypeFormat).format(context.getStringSafe(StringRes2.productKids), label)
    }
        ?: context.getStringSafe(StringRes2.productKids)

/**
 * Data is used as given, with no lowercasing or matching, so any seat value goes into
 * minivanSeatsFormat; only a missing condition falls back to the minivan name.
 */
private fun List<Product.ProductCondition>.minivanSeatsText(context: Context): String =
    find { it.conditionType == MINIVAN_SEATS }?.let { condition ->
        condition.data
    }?.let { label ->
        context.getStringSafe(StringRes2.minivanSeatsFormat).format(context.getStringSafe(StringRes2.productMinivan), label)
    }
        ?: context.getStringSafe(StringRes2.productMinivan)

/**
 * These come from the deliveryToDoor and deliveryByAddress strings, not the type strings used in
 * deliveryText, and are not lowercased here.
 */
private fun Context.defaultToDoorLabel(): String = getStringSafe(StringRes2.deliveryToDoor)

private fun Context.defaultByAddressLabel(): String = getStringSafe(StringRes2.deliveryByAddress)
