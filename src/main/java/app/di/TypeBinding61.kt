/*
 * Subclassing keeps RateUsPreferencesUseCase as TypeReference's type argument, surviving generic
 * erasure.
 */
package app.di

import app.rateus.RateUsPreferencesUseCase
import types.TypeReference

class TypeBinding61 : TypeReference<RateUsPreferencesUseCase>() {
}
