/*
 * Captures ServerErrorParser, the same type the first parser token captures.
 */
package app.di

import app.network.errors.ServerErrorParser
import typetokens.TypeCapture

internal class ServerErrorParserTypeToken2 : TypeCapture<ServerErrorParser>()
