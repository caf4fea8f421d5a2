/*
 * Carries RateUsPreferencesUseCase in its o_2 superclass's generic signature.
 */
package app.di

import app.rateus.RateUsPreferencesUseCase
import gh.o_2

class TypeTokenLc : o_2<RateUsPreferencesUseCase>()
