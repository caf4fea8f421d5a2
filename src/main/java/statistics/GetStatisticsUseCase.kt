package statistics

import app.driver2.DriverApi.EarningsStatisticsApi
import app.usecase2.GetFleetIdByWalletIdUseCase
import earnings.EarningsStatistics

/**
 * ## Use Case для получения статистики водителя.
 *
 * ### Получает `fleetId` по `walletId` и вызывает [EarningsStatisticsApi.getStatistics].
 *
 * ### Параметры
 * @param statisticsSection секция статистики
 * @param getFleetIdByWalletIdUseCase получение fleetId по walletId
 */
class GetStatisticsUseCase(
    private val statisticsSection: EarningsStatisticsApi,
    private val getFleetIdByWalletIdUseCase: GetFleetIdByWalletIdUseCase,
) {
    /**
     * Получает статистику данных водителя.
     *
     * @param walletId идентификатор кошелька
     * @param from начало периода
     * @param to конец периода
     * @return статистику данных водителя
     */
    suspend fun fetchStatistics(
        walletId: String,
        from: Long,
        to: Long,
    ): EarningsStatistics {
        // The fleetId lookup runs first because the statistics call needs both ids, so a failed
        // lookup means no statistics request is sent.
        val fleetId = getFleetIdByWalletIdUseCase.getFleetIdByWalletId(walletId)
        // from and to go out unchanged; their order and unit are not checked here.
        return statisticsSection.getStatistics(
            fleetId = fleetId,
            walletId = walletId,
            from = from,
            to = to,
        )
    }
}
