/*
 * Declares a storage contract over event records, system events and keyed tracking values, where
 * each member returns a Flow of its result. Only insertDefaultEvents is suspending, so a coroutine
 * is needed just to obtain that Flow.
 */
package app.events.schema

import app.events.data.EventRecord
import app.events.data.SystemEventData
import kotlinx.coroutines.flow.Flow

interface EventStore {
    fun getLastUpdateTime(): Flow<Long>
    fun getEventCount(): Flow<Int>
    fun getAllEvents(): Flow<List<EventRecord>>
    fun saveSystemEvent(systemEventData: SystemEventData): Flow<Int>
    // Tracking methods
    fun getTrackingValue(key: String): Flow<String?>
    /**
     * Omitting erasable passes true.
     */
    fun updateTracking(key: String, data: Any, erasable: Boolean = true): Flow<Int>
    fun getCacheExpiry(): Flow<Long?>

    // Event-specific methods
    fun getEventsByIds(ids: List<String>): Flow<List<EventRecord>>
    fun updateCampaignPercentage(campaignId: String, percentage: Int): Flow<Int>
    suspend fun insertDefaultEvents(defaultEvents: List<EventRecord>): Flow<Int>

    fun updateCampaignCreatedAt(campaignId: String, createdAt: String): Flow<Unit>

    fun deleteByKey(key: String): Flow<Unit>

    fun getAllKeys(): Flow<List<String>>
}
