/*
 * Maps a domain courier product to its UI model, choosing the title, icon and onboarding by
 * purchase option and passing the code and flags through.
 */
package app.product.ui

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.courier4.CourierProduct
import app.courier4.PurchaseOption

fun CourierProduct.toProductUi(): ProductUi = when (productCondition) {
    PurchaseOption.PurchaseInCash -> ProductUi(
        productCode = productCode,
        productCondition = productCondition,
        onboarding = if (needOnboarding) OnboardingInfo.PurchaseInCash else null,
        isActive = isActive,
        isEditable = isEditable,
        titleResId = StringResources.purchaseInCashTitle,
        isInfoEnabled = true,
        iconResId = DrawableIds.purchaseInCashIcon
    )
}
