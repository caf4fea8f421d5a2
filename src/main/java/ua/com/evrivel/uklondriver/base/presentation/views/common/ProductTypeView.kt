/*
 * Shows a product type as a text label with an icon above the text and a background colour that
 * depends on whether the type is active. Callers use bindProductType, which sets the background
 * colour first, then the text (the given sequence or a generated description), then the top icon.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.order5.Product
import app.order5.ProductType
import app.order5.ProductType.CarCategory.DELIVERY
import app.order5.ProductType.CarCategory.DRIVER
import app.order5.ProductType.CarCategory.ENGINE_START
import app.order5.ProductType.CarCategory.EVACUATION
import app.order5.ProductType.CarCategory.TYRE_INFLATION
import app.product.ProductDescriptions
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import viewutils.setBackgroundColorRes
import viewutils.setCompoundDrawableTop

class ProductTypeView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    // Despite its name, this sets only the background colour: the active colour when
    // ProductType.isActive is true, and the inactive colour otherwise.
    private fun applyIcon(productType: ProductType) {
        setBackgroundColorRes(if (ProductType.isActive(productType)) ColorRes2.colorActive else ColorRes2.colorInactive)
    }

    private fun applyTint(productType: ProductType) {
        // Maps the car category to the top drawable. Engine start and tyre inflation share one
        // icon, and any other category falls back to the default icon.
        val iconRes = when (ProductType.carCategoryOf(productType)) {
            DRIVER -> Drawables.driverIcon
            EVACUATION -> Drawables.evacuationIcon
            DELIVERY -> Drawables.deliveryIcon
            ENGINE_START, TYRE_INFLATION -> Drawables.engineIcon
            else -> Drawables.defaultIcon
        }
        setCompoundDrawableTop(iconRes)
    }

    fun bindProductType(
        productType: ProductType,
        productConditions: List<Product.ProductCondition>,
        sequence: CharSequence? = null,
    ) {
        applyIcon(productType)
        // A non-null sequence always wins; only when it is null is a new ProductDescriptions built
        // to describe the type together with its conditions.
        setText(sequence ?: ProductDescriptions().describeProductType(productType, productConditions, context))
        applyTint(productType)
    }
}
