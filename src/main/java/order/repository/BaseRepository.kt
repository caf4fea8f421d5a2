/*
 * Gives repositories shared access to services taken from a HostDependencies object, plus helpers
 * that rethrow failures through the error mapper. Each service property calls dataProvider again
 * on every read; only scope is created once, from the given dispatcher.
 */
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
	protected val scope = createScope(dispatcher)
	protected val errorMapper: ErrorMapper
		get() = dataProvider.getSessionStore()
	protected val soundService: SettingsStore
		get() = dataProvider.analyticsTracker
	protected val apiService: DriverGatewayApi
		get() = dataProvider.getDocumentStore()
	/**
	 * Each property already has a JVM getter of the same name, so these functions need distinct
	 * JVM names to compile.
	 */
	@JvmName("scopeOf") protected fun getScope() = scope
	@JvmName("errorMapperOf") protected fun getErrorMapper() = errorMapper
	@JvmName("soundServiceOf") protected fun getSoundService() = soundService
	@JvmName("apiServiceOf") protected fun getApiService() = apiService
	@JvmName("preferencesOf") protected fun getPreferences() = preferences
	protected val preferences: DriverDataSource
		get() = dataProvider.getNavigationController()

	/** Runs a server call; its failure reaches the caller as [errorMapper] maps it. */
	protected suspend fun <T> perform(call: suspend () -> T): T =
		try {
			call()
		} catch (t: Throwable) {
			throw errorMapper.map(t)
		}

	/**
	 * Same as perform, under another name.
	 */
	protected suspend fun <T> executeServerCall(call: suspend () -> T): T = perform(call)

	/** Returns the value, or throws the failure as [errorMapper] maps it. */
	protected fun <T> Result<T>.onFailureThrow(): T = getOrElse { throw errorMapper.map(it) }

	/**
	 * Does nothing by default; subclasses that keep cached state override this.
	 */
	override suspend fun refreshData() = Unit

}
