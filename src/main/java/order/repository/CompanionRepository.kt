/*
 * Joins the shared repository base with the empty driver API contract and adds no behavior of its
 * own.
 */
package order.repository

import app.driver2.DriverApi
import app.datasource.HostDependencies
import kotlinx.coroutines.CoroutineDispatcher

internal class CompanionRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.EmptyApi {

    private companion object
}
