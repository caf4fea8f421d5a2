/*
 * Sends one condition change for a courier product to the conditions API, passing each field of
 * the params to the argument of the same name.
 */
package courier.products

import app.driver2.DriverApi.ProductConditionsApi

/**
 * Use Case для изменения статуса продукта курьера.
 *
 */
class UpdateCourierProductUseCase(
    private val productsSection: ProductConditionsApi
) {
    suspend fun updateCourierProduct(params: UpdateCourierProductParams) {
        productsSection.updateAvailableProducts(
            productCode = params.productCode,
            code = params.code,
            value = params.value,
            isActive = params.isActive,
        )
    }
}
