/*
 * Reads packets from a connected socket on a background coroutine and republishes them through a
 * shared flow. start stores onConnect as the connection-lost callback and onError as the
 * keys-expired callback, then launches a loop that reads one packet at a time with PacketReader
 * until the socket is closed, disconnected or its input is shut down. Any exception ends the loop.
 * isFatalError sorts it either into the listed key, crypto and state errors, which call the
 * keys-expired callback, or into everything else, which calls the connection-lost callback. stop
 * cancels the job and drops both callbacks.
 */
package app.tcp.core

import app.errors.MapException
import app.logging2.Logger2
import app.resource.CoroutineUtils
import java.net.Socket
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.PacketReader

class SocketReader(
    ioDispatcher: CoroutineDispatcher,
) {
    private var readJob: Job? = null
    private val scope = CoroutineUtils.createScope(this, ioDispatcher)
    /**
     * There is no replay; while no collector is subscribed, emitted packets are discarded, and a
     * late collector sees only packets emitted after it subscribes.
     */
    private val packets = MutableSharedFlow<Packet>(
        extraBufferCapacity = 64
    )
    private var connectionLostListener: (() -> Unit)? = null
    private var encryptionKeysExpiredListener: (() -> Unit)? = null

    /**
     * I/O errors such as IOException are not listed, so a dropped connection falls to else and
     * counts as non-fatal.
     */
    private fun isFatalError(e: Throwable): Boolean =
        when (e) {
            is MapException,
            is IllegalArgumentException,
            is InvalidKeyException,
            is NoSuchAlgorithmException,
            is InvalidAlgorithmParameterException,
            is NoSuchPaddingException,
            is UnsupportedOperationException,
            is IllegalStateException,
            is IllegalBlockSizeException,
            is BadPaddingException -> true
            else -> false
        }

    private fun readBytesFromSocket(socket: Socket) {
        runCatching {
            // The conditions are checked before each read; when the loop ends this way rather than
            // by an exception, neither callback is called.
            while (!socket.isClosed && socket.isConnected && !socket.isInputShutdown) {
                val packet = PacketReader.readPacket(socket)
                // a packet number out of range is treated as a fatal error
                if (packet.packetNumber > 1000) {
                    // MapException is in isFatalError's list, so an out-of-range packet number
                    // leads to the keys-expired callback.
                    throw MapException(null)
                }
                // With 64 buffer slots full, emit waits for a collector to take a packet
                // before the next read.
                runBlocking { packets.emit(packet) }
            }
        }.onFailure { exception ->
            Logger2.instance.logWarningWithTag("TCP_Socket_Reader: SocketReader.readBytesFromSocket failure", exception.localizedMessage)
            if (isFatalError(exception)) {
                // invoke returns Unit, so the elvis branch runs only when the callback is null,
                // and then it only logs.
                encryptionKeysExpiredListener?.invoke() ?: Logger2.instance.logVerbose("TCP_Socket_Reader: SocketReader: encryptionKeysExpiredListener == null")
            } else {
                connectionLostListener?.let {
                    Logger2.instance.logVerbose("TCP_Socket_Reader: SocketReader calls for reconnect")
                    it.invoke()
                } ?: Logger2.instance.logVerbose("TCP_Socket_Reader: SocketReader connectionLostListener == null")
            }
        }
    }

    /**
     * The callbacks are replaced before any previous read job is cancelled and the new loop is
     * launched.
     */
    fun start(socket: Socket, onConnect: () -> Unit, onError: () -> Unit) {
        Logger2.instance.logVerbose("TCP_Socket_Reader: SocketReader.start()")
        this.connectionLostListener = onConnect
        this.encryptionKeysExpiredListener = onError
        readJob?.cancel()
        readJob = scope.launch {
            readBytesFromSocket(socket = socket)
        }
    }

    /**
     * After this, a failure that ends the loop finds both callbacks null and only logs.
     */
    fun stop() {
        Logger2.instance.logVerbose("TCP_Socket_Reader: SocketReader.stop()")
        readJob?.cancel()
        this.connectionLostListener = null
        this.encryptionKeysExpiredListener = null
    }

    fun packetsFlow(): SharedFlow<Packet> = packets.asSharedFlow()

    companion object
}
