/*
 * Empty o_2 subclass bound to app.platform.TimeProvider.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class TimeProviderTypeToken : o_2<TimeProvider>()
