/*
 * Carries TimeProvider as the generic argument of an o_2 subclass.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class TypeTokenJo : o_2<TimeProvider>()
