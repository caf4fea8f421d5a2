/*
 * Empty o_2 subclass over TimeProvider, same argument as Binding46.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class Binding9 : o_2<TimeProvider>()
