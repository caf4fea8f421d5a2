/*
 * Captures ServerErrorParser as a runtime type argument for a TypeKey.
 */
package app.di

import app.network.errors.ServerErrorParser
import typetokens.TypeCapture

internal class ServerErrorParserTypeToken : TypeCapture<ServerErrorParser>()
