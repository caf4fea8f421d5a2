/*
 * Writes packets to the current socket, each on its own coroutine in a shared scope. start sets
 * the socket and the connection-lost callback. sendPacket encodes a packet with PacketWriter and
 * writes it to the socket's output stream; on any exception it calls the callback and cancels that
 * write's coroutine. When no socket is set, the safe calls skip the write and the success log
 * still runs.
 */
package app.tcp.core

import app.logging2.Logger2
import app.resource.CoroutineUtils
import java.net.Socket
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import net.PacketWriter

class SocketWriter(
    ioDispatcher: CoroutineDispatcher,
) {
    private var socket: Socket? = null
    private val scope = CoroutineUtils.createScope(this, ioDispatcher)
    private var connectionLostListener: (() -> Unit)? = null

    /**
     * Each call launches separately, so this code does not order concurrent writes on the stream.
     */
    fun sendPacket(packet: Packet) {
        scope.launch {
            runCatching {
                socket?.getOutputStream()?.write(PacketWriter.encodePacket(packet))
            }.onSuccess {
                Logger2.instance.logVerbose("TCP_Socket_Writer: SocketWriter Sent Packet #: ${packet.packetNumber}")
            }.onFailure { exception ->
                Logger2.instance.logWarningWithTag("TCP_Socket_Writer: SocketWriter.sendPacket failure", exception.localizedMessage)
                Logger2.instance.logVerbose("TCP_Socket_Writer: SocketWriter calls for reconnect")
                connectionLostListener?.invoke() ?: Logger2.instance.logVerbose("TCP_Socket_Writer: SocketWriter: connectionLostListener == null")
                // This cancels only the coroutine of the failed write; the scope and other writes
                // stay active.
                coroutineContext.cancel()
            }
        }
    }

    fun start(socket: Socket, listener: () -> Unit) {
        Logger2.instance.logVerbose("TCP_Socket_Writer: SocketWriter.start()")
        // Later sendPacket calls pick up this socket when their coroutine runs, not when they are
        // called.
        this.socket = socket
        this.connectionLostListener = listener
    }

    /**
     * The socket is cleared and the writes in progress are cancelled, so a failing write after this
     * has no listener to call; the scope stays open for the next socket's writes.
     */
    fun stop() {
        Logger2.instance.logVerbose("TCP_Socket_Writer: SocketWriter.stop()")
        this.socket = null
        scope.coroutineContext.cancelChildren()
        connectionLostListener = null
    }
}
