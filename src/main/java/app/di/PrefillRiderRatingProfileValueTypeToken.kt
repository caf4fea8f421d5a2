/*
 * Subclasses o_2 over GetProfileValueUseCase; all behavior is inherited.
 */
package app.di

import app.usecase2.GetProfileValueUseCase
import gh.o_2

class PrefillRiderRatingProfileValueTypeToken : o_2<GetProfileValueUseCase>()
