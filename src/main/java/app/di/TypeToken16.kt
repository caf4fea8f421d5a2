/*
 * Subclasses o_2 with TimeProvider, the same argument TypeToken41 uses.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class TypeToken16 : o_2<TimeProvider>()
