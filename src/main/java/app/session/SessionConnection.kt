package app.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Has the members of BaseSessionConnection plus start and stop, but doesn't extend it.
 */
interface SessionConnection {
    fun connect()

    fun disconnect()

    fun startSession()

    fun stopSession()

    fun getConnectionStatus(): StateFlow<Boolean>

    fun isConnected(): Boolean

    fun getLoginEvents(): Flow<LoginType>

    fun getDisconnectReasons(): Flow<SessionTerminationReason>
}
