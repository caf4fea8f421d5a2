/*
 * Subclasses o_2 with ErrorMapper; ModuleFactoryG2 passes the same argument.
 */
package app.di

import app.error.ErrorMapper
import gh.o_2

class ModuleFactoryG : o_2<ErrorMapper>()
