/*
 * Fixes DriverStatusHandler as the type argument of this o_2 subclass.
 */
package app.di

import app.tcp5.DriverStatusHandler
import gh.o_2

class SingletonTokenZ2 : o_2<DriverStatusHandler>()
