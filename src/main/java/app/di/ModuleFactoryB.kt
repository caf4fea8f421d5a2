/*
 * Subclasses o_2 with ServerErrorParser; ModuleFactoryB2 passes the same argument.
 */
package app.di

import app.network.errors.ServerErrorParser
import gh.o_2

class ModuleFactoryB : o_2<ServerErrorParser>()
