/*
 * Empty o_2 subclass typed to SocketWriter from app.tcp.core.
 */
package app.di

import app.tcp.core.SocketWriter
import gh.o_2

class SocketWriterToken : o_2<SocketWriter>()
