/*
 * Empty o_2 subclass parameterised with IsNeedPrefillRiderRatingUseCase.
 */
package app.di

import app.rider2.IsNeedPrefillRiderRatingUseCase
import gh.o_2

class IsNeedPrefillRiderRatingUseCaseTypeToken : o_2<IsNeedPrefillRiderRatingUseCase>()
