package app.platform

/**
 * A data holder that can be reset. Implementations override at least one of the two; each
 * name runs the other's reset.
 */
interface DataRefreshable {
    suspend fun refreshData(): Unit = clearData()
    suspend fun clearData(): Unit = refreshData()
}
