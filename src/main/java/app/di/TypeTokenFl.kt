/*
 * Fixes GetActiveOrderUseCase as the type argument of a concrete o_2 subclass.
 */
package app.di

import app.usecase2.GetActiveOrderUseCase
import gh.o_2

class TypeTokenFl : o_2<GetActiveOrderUseCase>()
