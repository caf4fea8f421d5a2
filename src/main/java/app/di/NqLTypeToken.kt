/*
 * Subclasses o_2 with DriverConfigCheck, the type that NqLProvider returns, as its argument.
 */
package app.di

import app.order.usecase.DriverConfigCheck
import gh.o_2

class NqLTypeToken : o_2<DriverConfigCheck>()
