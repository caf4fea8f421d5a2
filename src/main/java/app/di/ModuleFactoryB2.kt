/*
 * Subclasses o_2 with ServerErrorParser, as ModuleFactoryB also does.
 */
package app.di

import app.network.errors.ServerErrorParser
import gh.o_2

class ModuleFactoryB2 : o_2<ServerErrorParser>()
