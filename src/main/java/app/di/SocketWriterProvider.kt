/*
 * Subclasses TypeReference with SocketWriter so the type argument stays readable at runtime.
 */
package app.di

import app.tcp.core.SocketWriter
import gh.TypeReference

class SocketWriterProvider : TypeReference<SocketWriter>()
