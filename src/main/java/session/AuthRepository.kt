package session

/**
 * Suspending session operations: refresh, logout with an optional action, clear and status check.
 */
interface AuthRepository {

    suspend fun refreshSession()

    suspend fun logout(action: String? = null)

    suspend fun clearSession()

    suspend fun getSessionStatus()
}
