/*
 * Opens a TCP connection to a configured address on a background coroutine and publishes a signal
 * when an attempt that obtained the lock finishes. connect cancels the previous job, clears the
 * replayed signal and launches tryToConnect. tryToConnect first closes any held socket through
 * disconnect, then, under a lock, connects with a 5000 ms timeout and hands the new socket to the
 * listener. The socket is stored only if both the connect and the listener call return without
 * throwing; on any failure the fresh socket is closed instead. connectedFlow exposes the signal to
 * collectors.
 */
package app.tcp.core

import app.logging2.Logger2
import app.navigation4.NetworkSettings
import app.resource.CoroutineUtils
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SocketCommunicator(
    ioDispatcher: CoroutineDispatcher,
    private val listener: SocketConnectionListener
) {
    /**
     * The last socket that connected and was accepted by the listener, or null when there is none
     * or after disconnect.
     */
    private var socket: Socket? = null
    private var job: Job? = null
    /**
     * Both tryToConnect and disconnect take this lock with tryLock, so whichever finds it held
     * skips its guarded work instead of waiting.
     */
    private val lock = ReentrantLock()

    private val scope = CoroutineUtils.createScope(this, ioDispatcher)
    /**
     * With one buffer slot, tryEmit does not suspend and a slow collector keeps the latest pending
     * signal. The attempt's own result is replayed (each connect clears the one before), so a
     * collector that starts after the attempt has finished, as a local server's answer can be, gets it.
     */
    private val connectedSignal = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 1
    )

    private fun NetworkSettings.IpAddress.toSocketAddress(): InetSocketAddress =
        InetSocketAddress(
            this.ipAddress,
            this.port
        )

    private fun tryToConnect(ipAddress: NetworkSettings.IpAddress) {
        // Any previously held socket is closed before a new one is opened.
        disconnect()
        // If the lock is held elsewhere, this attempt does nothing and emits no signal.
        if (lock.tryLock()) {
            val socket = Socket()
            runCatching {
                Logger2.instance.logVerbose("TCP_Connection: SocketCommunicator.tryToConnect() socket: $socket")
                // Blocks for up to 5000 ms; a timeout or refused connection throws and is handled
                // by onFailure below.
                socket
                    .connect(
                        ipAddress.toSocketAddress(),
                        5000
                    )
                Logger2.instance.logVerbose("TCP_Connection: SocketCommunicator.tryToConnect() socket CONNECTED: $socket")
                // The listener runs before the socket is stored, so if it throws, the connected
                // socket is closed and never kept.
                listener.onSocketConnected(socket)
            }.onSuccess {
                this.socket = socket
            }.onFailure { exception ->
                runCatching {
                    Logger2.instance.logWarning("TCP_Connection: SocketCommunicator.tryToConnect() exception: ${exception.localizedMessage}")
                    if (!socket.isClosed) {
                        socket.close()
                        Logger2.instance.logVerbose("TCP_Connection: SocketCommunicator.tryToConnect() socket is closed")
                    }
                }.onFailure { exception1 ->
                    Logger2.instance.logWarning("TCP_Connection: SocketCommunicator.tryToConnect() exception: ${exception1.localizedMessage}")
                }
            }
            // Emitted on both the success and failure paths, so the signal marks the end of the
            // attempt rather than its outcome.
            connectedSignal.tryEmit(true)
            lock.unlock()
        }
    }

    fun connect(ipAddress: NetworkSettings.IpAddress) {
        // The previous job is cancelled and the replay cleared so that a new collector sees only
        // this attempt's signal.
        job?.cancel()
        connectedSignal.resetReplayCache()
        job = scope.launch {
            Logger2.instance.logVerbose("TCP_Connection: SocketCommunicator.connect() start job: $job")
            tryToConnect(ipAddress)
            Logger2.instance.logVerbose("TCP_Connection: SocketCommunicator.connect() finish job: $job")
        }
    }

    fun disconnect() {
        val socket = this.socket
        // When the socket is already gone or closed, only the reference is cleared and no lock is
        // taken.
        if (socket == null || socket.isClosed) {
            this.socket = null
            return
        }
        if (lock.tryLock()) {
            runCatching {
                Logger2.instance.logVerbose("TCP_Connection: SocketCommunicator try close socket: $socket")
                socket.close()
                Logger2.instance.logVerbose("TCP_Connection: SocketCommunicator socket closed")
            }.onFailure { exception ->
                Logger2.instance.logWarning("TCP_Connection: SocketCommunicator.disconnect() exception: ${exception.localizedMessage}")
            }
            lock.unlock()
        }
        this.socket = null
    }

    /**
     * This is a read-only view that replays the latest signal from the current attempt.
     */
    fun connectedFlow(): SharedFlow<Boolean> = connectedSignal.asSharedFlow()

    private companion object
}
