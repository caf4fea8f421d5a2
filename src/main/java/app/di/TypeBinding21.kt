/*
 * Subclassing keeps RefillExternalUrlLoader as TypeReference's type argument, surviving generic
 * erasure.
 */
package app.di

import app.payment3.RefillExternalUrlLoader
import types.TypeReference

class TypeBinding21 : TypeReference<RefillExternalUrlLoader>() {
}
