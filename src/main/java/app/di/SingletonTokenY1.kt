/*
 * Fixes DriverDequeuedHandler as the type argument of this o_2 subclass.
 */
package app.di

import app.tcp5.DriverDequeuedHandler
import gh.o_2

class SingletonTokenY1 : o_2<DriverDequeuedHandler>()
