/*
 * Fetches driver agreements per region from the API and keeps the last mapped list in memory until
 * a forced load or refreshData clears it; API failures pass through errorMapper before being
 * thrown.
 */
package order.repository

import app.agreement2.DriverAgreement
import app.driver2.DriverApi
import app.datasource.HostDependencies
import app.agreement3.AgreementMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads agreements from the API and caches the last loaded list.
 */
class AgreementsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider),
    DriverApi.AgreementApi2 {

    /**
     * Null means nothing is cached; one list is shared across all regionIds.
     */
    private var cachedAgreements: List<DriverAgreement>? = null

    override suspend fun getDriverAgreements(
        isForciblyUpdate: Boolean,
        regionId: Int
    ): List<DriverAgreement> {
        // The cache check ignores regionId, so a list loaded for one region is returned for
        // another unless forced.
        if (!isForciblyUpdate) {
            cachedAgreements?.let { return it }
        }

        // A null mapper result becomes an empty list, which is cached as well, so it is not
        // refetched.
        return try {
            apiService.getDriverAgreements(regionId)
                .let { AgreementMapper().toAgreements(it).orEmpty() }
                .also { cachedAgreements = it }
        } catch (e: Throwable) {
            throw errorMapper.map(e)
        }
    }

    override suspend fun acceptDriverAgreement(agreementId: String) {
        runCatching { apiService.acceptAgreement(agreementId) }
            .recoverCatching { e ->
                // a failure of this type still counts as an accepted agreement
                if (e !is KotlinNullPointerException) {
                    // Other failures are mapped here, then rethrown from getOrElse after passing
                    // through errorMapper again.
                    throw errorMapper.map(e)
                }
            }
            .getOrElse { throw errorMapper.map(it) }
    }

    override suspend fun refreshData() {
        // The next getDriverAgreements call goes to the API.
        cachedAgreements = null
    }
}
