/*
 * Empty o_2 subclass over TimeProvider, same argument as Binding9, distinct class.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class Binding46 : o_2<TimeProvider>()
