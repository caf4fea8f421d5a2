/*
 * Callback that receives each newly connected socket.
 */
package app.tcp.core

import java.net.Socket

interface SocketConnectionListener {
    fun onSocketConnected(socket: Socket)
}
