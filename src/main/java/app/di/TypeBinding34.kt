/*
 * Concrete subclass fixing TypeReference's generic argument to TimeProvider, kept past erasure.
 */
package app.di

import app.platform.TimeProvider
import types.TypeReference

class TypeBinding34 : TypeReference<TimeProvider>() {
}
