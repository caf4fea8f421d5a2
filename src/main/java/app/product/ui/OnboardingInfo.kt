/*
 * Groups the string resource ids for an onboarding screen's title, description and button; each
 * subclass fixes one set.
 */
package app.product.ui

import androidx.annotation.StringRes
import app.analytics.impl.StringResources

sealed class OnboardingInfo(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val buttonResId: Int,
) {
    data object PurchaseInCash : OnboardingInfo(
        StringResources.purchaseInCashTitle,
        StringResources.purchaseInCashDescription,
        StringResources.purchaseInCashButton
    )
}
