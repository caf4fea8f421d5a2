/*
 * Empty o_2 subclass parameterized by IsShowDecomposedPriceUseCase.
 */
package app.di

import app.usecase2.IsShowDecomposedPriceUseCase
import gh.o_2

class OrderDetailsDecomposedPriceToken : o_2<IsShowDecomposedPriceUseCase>()
