package app.main

import app.amount.Price
import kotlinx.coroutines.CoroutineScope

internal class AdditionalLoadFetcher(
    private val presenter: MainPresenter
) {
    /**
     * Pairs the driver's extra weight text with the extra weight price in the driver's currency.
     */
    suspend operator fun invoke(scope: CoroutineScope): Pair<String, Price> {
        val driver = presenter.getKnowledgeBaseUrlsUseCase.execute()
        val price = presenter.currencyFormatUseCase.createFormatter(presenter.getCurrencySymbolUseCase.getCurrencySymbol())
        return Pair(driver.driverExtraWeight.orEmpty(), checkNotNull(price))
    }
}
