/*
 * Captures SocketReader as a type argument; CourierModule2 resolves TcpSession's reader through
 * it.
 */
package app.courier.di

import app.tcp.core.SocketReader
import types.TypeReference

internal class SocketReaderToken : TypeReference<SocketReader>()
