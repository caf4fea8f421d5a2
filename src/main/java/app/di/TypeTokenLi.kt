/*
 * Carries GetActiveOrdersUseCase in its generic superclass signature past erasure.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

class TypeTokenLi : o_2<GetActiveOrdersUseCase>()
