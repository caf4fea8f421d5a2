package app.di

import app.tcp.core.SocketReader
import org.kodein.type.TypeReference

/**
 * Keys SocketReader despite its name; TcpDataProvider's socketReader comes from here.
 */
class AuthApiToken : TypeReference<SocketReader>()
