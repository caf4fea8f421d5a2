/*
 * Contract for wiping stored profile state and for cancelling pre-orders, then refreshing data.
 */
package app.clear

interface ClearData {
    suspend fun clearProfileData()
    suspend fun cancelPreOrdersAndRefresh()
}
