/*
 * Subclasses o_2 with ErrorMapper, as ModuleFactoryG also does.
 */
package app.di

import app.error.ErrorMapper
import gh.o_2

class ModuleFactoryG2 : o_2<ErrorMapper>()
