package app.di

import app.tcp.core.SocketReader
import gh.TypeReference

/**
 * Keys SocketReader despite its name; TcpDataProvider's socketReader comes from here.
 */
class AuthApiToken : TypeReference<SocketReader>()
