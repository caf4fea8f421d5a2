/*
 * Concrete subclass pinning TypeReference's type argument to LastActivityTimeUpdater, kept past
 * erasure.
 */
package app.di

import app.usecase2.LastActivityTimeUpdater
import types.TypeReference

class TypeBinding64 : TypeReference<LastActivityTimeUpdater>() {
}
