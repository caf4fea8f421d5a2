package app.main

import app.amount.Price
import kotlinx.coroutines.CoroutineScope

internal class AdditionalLoadFetcher(
    private val presenter: MainPresenter
) {
    /**
     * Pairs the driver's extra weight text with the price for the current vehicle.
     */
    suspend operator fun invoke(scope: CoroutineScope): Pair<String, Price> {
        val driver = presenter.getKnowledgeBaseUrlsUseCase.execute()
        val price = presenter.locationService.getPrice(presenter.vehicleRepository.getVehicle())
        return Pair(driver.driverExtraWeight, price)
    }
}
