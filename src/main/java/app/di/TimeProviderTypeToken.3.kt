/*
 * Empty o_2 subclass whose only content is its TimeProvider type argument.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class TimeProviderTypeToken : o_2<TimeProvider>()
