/*
 * Captures SocketReader; ServicesProvider uses it to key the socketReader lookup.
 */
package app.di

import app.tcp.core.SocketReader
import typetokens.TypeCapture

internal class ClientTypeToken : TypeCapture<SocketReader>()
