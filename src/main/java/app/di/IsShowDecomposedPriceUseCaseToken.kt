/*
 * Type argument is IsShowDecomposedPriceUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.IsShowDecomposedPriceUseCase
import gh.o_2

public class IsShowDecomposedPriceUseCaseToken : o_2<IsShowDecomposedPriceUseCase>()
