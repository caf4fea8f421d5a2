package app.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The TCP session: BaseSessionConnection's members plus starting and stopping the communication,
 * but it doesn't extend it.
 */
interface SessionConnection {
    fun connect()

    fun disconnect()

    /** Clears the event subscriptions made by [subscribeOnTcpEvents]. */
    fun startSession()

    fun subscribeOnTcpEvents()

    fun startTcpCommunication()

    fun stopTcpCommunication()

    fun getConnectionStatus(): StateFlow<Boolean>

    var isConnected: Boolean

    fun getLoginEvents(): Flow<LoginType>

    fun getDisconnectReasons(): Flow<SessionTerminationReason>
}
