/*
 * Builds the courier's cash-repurchase products from the product states returned by the conditions
 * API. It takes the first delivery-courier state and maps each of its cash-repurchase conditions
 * to a CourierProduct with that state's code and the condition's active and editable flags.
 */
package courier.products

import app.courier4.CourierProduct
import app.courier4.PurchaseOption
import app.courier4.isRepurchaseCash
import app.driver2.DriverApi.ProductConditionsApi
import app.settings.SettingsStore

/**
 * Use Case для получения списка доступных продуктов курьера.
 *
 */
class CourierAvailableProductsUseCase(
    private val productsSection: ProductConditionsApi,
    private val localDataProvider: SettingsStore
) {

    /**
     * Onboarding is shown until the settings store reports the review as done.
     */
    private suspend fun needShowCourierPurchaseInCashOnboarding(): Boolean =
        !localDataProvider.isReviewDone()


    suspend fun getAvailableProducts(): List<CourierProduct> {
        val productStates = productsSection.getAvailableProducts()

        // If no state is a delivery courier, the result is an empty list rather than an error.
        val courierState = productStates.firstOrNull { it.isDeliveryCourier } ?: return emptyList()
        return courierState.productConditions.mapNotNull { condition ->
            if (!condition.isRepurchaseCash()) return@mapNotNull null
            // The onboarding check runs again for each kept condition.
            CourierProduct(
                productCode = courierState.code,
                productCondition = PurchaseOption.PurchaseInCash,
                needOnboarding = needShowCourierPurchaseInCashOnboarding(),
                isActive = condition.active,
                isEditable = condition.editable,
            )
        }
    }
}
