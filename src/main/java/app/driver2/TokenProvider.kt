package app.driver2

interface TokenProvider {
    /**
     * Suspends while resolving the push token, and the result may be null.
     */
    suspend fun getToken(): String?
    fun clear()
}
