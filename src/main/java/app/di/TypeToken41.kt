/*
 * Subclasses o_2 with TimeProvider, the same argument TypeToken16 uses.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class TypeToken41 : o_2<TimeProvider>()
