/*
 * Fixes DriverOptionsHandler as its o_2 type argument, as SingletonTokenZ0 does.
 */
package app.di

import app.tcp5.DriverOptionsHandler
import gh.o_2

class SingletonTokenX0 : o_2<DriverOptionsHandler>()
