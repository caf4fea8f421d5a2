/*
 * UI model for one courier product: its code and purchase option, active and editable flags,
 * optional onboarding, and the title and icon resource ids.
 */
package app.product.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.courier4.CourierProductState
import app.courier4.PurchaseOption

data class ProductUi(
    val productCode: CourierProductState.ProductCode,
    val productCondition: PurchaseOption,
    val onboarding: OnboardingInfo?,
    val isActive: Boolean,
    val isEditable: Boolean,
    @StringRes val titleResId: Int,
    val isInfoEnabled: Boolean,
    @DrawableRes val iconResId: Int,
)
