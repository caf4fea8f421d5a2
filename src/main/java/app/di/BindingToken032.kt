/*
 * Subclassing TypeReference records RateUsPreferencesUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.rateus.RateUsPreferencesUseCase
import gh.TypeReference

class BindingToken032 : TypeReference<RateUsPreferencesUseCase>()
