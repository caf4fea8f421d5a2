/*
 * Module-internal o_2 subclass fixing DriverBalanceHandler as its type argument.
 */
package app.di

import app.tcp5.DriverBalanceHandler
import gh.o_2

internal class SingletonTokenY2 : o_2<DriverBalanceHandler>()
