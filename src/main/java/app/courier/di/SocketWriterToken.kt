/*
 * Captures SocketWriter as a type argument; CourierModule2 resolves TcpSession's writer through
 * it.
 */
package app.courier.di

import app.tcp.core.SocketWriter
import types.TypeReference

internal class SocketWriterToken : TypeReference<SocketWriter>()
