/*
 * Fixes DriverUnreadyHandler as the type argument of this o_2 subclass.
 */
package app.di

import app.tcp5.DriverUnreadyHandler
import gh.o_2

class SingletonTokenX3 : o_2<DriverUnreadyHandler>()
