/*
 * Builds the display text for a product: its name, and for delivery products a styled line saying
 * how it is delivered. describeProductType maps each handled car category to a localized string,
 * delegating kids, minivan, delivery and driver to the condition-based helpers in
 * ProductConditions so their conditions refine the name; unhandled types go to
 * ProductType.describe. describeProductConditions returns null for non-delivery products, and
 * otherwise a SpannedString with a coloured delivery label, or the plain delivery name when the
 * condition is absent or unrecognised.
 */
package app.product

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.common.SpanTextUtils
import app.locale.getStringSafe
import app.mocklocation.ColorRes2
import app.mocklocation.StringRes2
import app.order5.Product
import app.order5.ProductType

class ProductDescriptions {

    /**
     * The when is used as an expression with no else, so it must stay exhaustive over CarCategory
     * and any new category needs its own branch here.
     */
    fun describeProductType(
        productType: ProductType,
        productConditions: List<Product.ProductCondition>,
        context: Context
    ): String =
        if (productType is ProductType.Handled) {
            when (productType.product) {
                ProductType.CarCategory.ECONOM ->
                    context.getStringSafe(StringRes2.productEconom)

                ProductType.CarCategory.BUSINESS ->
                    context.getStringSafe(StringRes2.productBusiness)

                ProductType.CarCategory.STANDARD ->
                    context.getStringSafe(StringRes2.productStandard)

                ProductType.CarCategory.TAXI ->
                    context.getStringSafe(StringRes2.productTaxi)

                ProductType.CarCategory.TYRE_INFLATION ->
                    context.getStringSafe(StringRes2.productTyreInflation)

                ProductType.CarCategory.GREEN ->
                    context.getStringSafe(StringRes2.productGreen)

                ProductType.CarCategory.PRIME ->
                    context.getStringSafe(StringRes2.productPrime)

                ProductType.CarCategory.ENGINE_START ->
                    context.getStringSafe(StringRes2.productEngineStart)

                ProductType.CarCategory.COMFORT_PLUS ->
                    context.getStringSafe(StringRes2.productComfortPlus)

                ProductType.CarCategory.COMFORT ->
                    context.getStringSafe(StringRes2.productComfort)

                // These four categories depend on conditions; for example KIDS with a "booster"
                // condition yields the kids name formatted together with the booster label.
                ProductType.CarCategory.KIDS ->
                    carSeatDescription(productConditions, context)

                ProductType.CarCategory.WAGON ->
                    context.getStringSafe(StringRes2.productWagon)

                ProductType.CarCategory.MINIVAN ->
                    minivanSeatsDescription(productConditions, context)

                ProductType.CarCategory.COVID_PROTECTED ->
                    context.getStringSafe(StringRes2.productCovidProtected)

                ProductType.CarCategory.DELIVERY ->
                    deliveryDescription(productConditions, context)

                ProductType.CarCategory.DRIVER ->
                    transmissionDescription(productConditions, context)

                ProductType.CarCategory.EVACUATION ->
                    context.getStringSafe(StringRes2.productEvacuation)

                ProductType.CarCategory.VOLUNTEER ->
                    context.getStringSafe(StringRes2.productVolunteer)

                ProductType.CarCategory.INCLUSIVE ->
                    context.getStringSafe(StringRes2.productInclusive)
            }
        } else ProductType.describe(productType)

    /**
     * Returns CharSequence so the result can be either a styled SpannedString or a plain String.
     */
    fun describeProductConditions(
        productType: ProductType,
        productConditions: List<Product.ProductCondition>,
        context: Context
    ): CharSequence? =
        if (ProductType.isDelivery(productType)) {
            // Each known delivery value is paired with its own label and colour resource; for
            // example "By_Address" pairs byAddressLabel with ColorRes2.deliveryByAddress, and any
            // other value ends in the plain delivery name.
            findDeliveryCondition(productConditions)
                ?.let { condition: Product.ProductCondition ->
                    when (condition.data.lowercase()) {
                        "to_door" -> context.toDoorLabel() to ColorRes2.deliveryToDoor
                        "by_address" -> context.byAddressLabel() to ColorRes2.deliveryByAddress
                        else -> null
                    }
                }
                ?.let { (label, color) ->
                    SpannableStringBuilder().apply {
                        // The format receives only the delivery name; the space and the lowercased
                        // label are appended after it.
                        append(context.getStringSafe(StringRes2.deliveryConditionsFormat).format(context.getStringSafe(StringRes2.productDelivery)))
                        SpanTextUtils.appendSpace(this)
                        // The colour span covers just the appended label; inclusive-exclusive
                        // means text inserted at its start would take the colour, while text added
                        // at its end would not.
                        append(
                            label.lowercase(),
                            ForegroundColorSpan(ContextCompat.getColor(context, color)),
                            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                        .let(::SpannedString)
                } ?: context.getStringSafe(StringRes2.productDelivery)
        } else null
}
