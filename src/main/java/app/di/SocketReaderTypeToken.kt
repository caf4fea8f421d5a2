/*
 * Captures SocketReader, the same type ClientTypeToken captures, for type keys.
 */
package app.di

import app.tcp.core.SocketReader
import typetokens.TypeCapture

internal class SocketReaderTypeToken : TypeCapture<SocketReader>()
