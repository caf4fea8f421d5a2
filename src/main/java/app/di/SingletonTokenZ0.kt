/*
 * Fixes DriverOptionsHandler as its o_2 type argument, as SingletonTokenX0 does.
 */
package app.di

import app.tcp5.DriverOptionsHandler
import gh.o_2

class SingletonTokenZ0 : o_2<DriverOptionsHandler>()
