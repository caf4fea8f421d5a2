/*
 * Contract for a session connection: connect or disconnect, read connection state, and observe
 * login events and disconnect reasons.
 */
package app.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BaseSessionConnection {
    fun connect()

    fun disconnect()

    fun getConnectionStatus(): StateFlow<Boolean>

    fun isConnected(): Boolean

    fun getLoginEvents(): Flow<LoginType>

    fun getDisconnectReasons(): Flow<SessionTerminationReason>
}
