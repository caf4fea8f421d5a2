package app.driver2

interface TokenProvider {
    /**
     * Suspends while resolving the courier id, and the result may be null.
     */
    suspend fun getCourierId(): String?
    fun clear()
}
