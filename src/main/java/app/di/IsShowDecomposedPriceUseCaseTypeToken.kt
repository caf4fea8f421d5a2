/*
 * Subclasses o_2 with IsShowDecomposedPriceUseCase, keeping that type argument past erasure.
 */
package app.di

import app.usecase2.IsShowDecomposedPriceUseCase
import gh.o_2

class IsShowDecomposedPriceUseCaseTypeToken : o_2<IsShowDecomposedPriceUseCase>()
