package order.repository

import app.datasource.HostDependencies
import app.driver.DriverGatewayApi
import app.error.ErrorMapper
import app.platform.DataRefreshable
import app.resource.createScope
import app.settings.SettingsStore
import driver.data.DriverDataSource
import kotlinx.coroutines.CoroutineDispatcher

abstract class BaseRepository(
	dispatcher: CoroutineDispatcher,
	private val dataProvider: HostDependencies
): DataRefreshable {
	/**
	 * One scope per repository, built from the injected dispatcher.
	 */
	private val scope = createScope(dispatcher)
	/**
	 * These getters query dataProvider on every access instead of holding a fixed instance.
	 */
	protected val errorMapper: ErrorMapper
		get() = dataProvider.getSessionStore()
	protected val soundService: SettingsStore
		get() = dataProvider.getAnalyticsTracker()
	protected val apiService: DriverGatewayApi
		get() = dataProvider.getDocumentStore()
	protected fun getScope() = scope
	protected val preferences: DriverDataSource
		get() = dataProvider.getNavigationController()

	override suspend fun refreshData() = Unit

}
