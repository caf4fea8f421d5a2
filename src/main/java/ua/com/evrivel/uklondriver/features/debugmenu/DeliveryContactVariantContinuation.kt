/*
 * Saves only the variant's label locally via setSearchQuery, then passes the whole variant object
 * to updateDeliveryContactVariant.
 */
package ua.com.evrivel.uklondriver.features.debugmenu

import app.domain.ExperimentVariant

internal suspend fun DebugMenuActivity.DeliveryContactVariantContinuation(variant: ExperimentVariant) {
    localDataProvider.setSearchQuery(variant.label)
    firebaseCase.updateDeliveryContactVariant(variant)
}
