/*
 * Captures ServerErrorParser through an empty subclass of TypeReference.
 */
package app.di

import app.network.errors.ServerErrorParser
import gh.TypeReference

class ServerErrorParserProvider : TypeReference<ServerErrorParser>()
