/*
 * Empty subclass of o_2 with type argument GetProfileValueUseCase.
 */
package app.di

import app.usecase2.GetProfileValueUseCase
import gh.o_2

class Binding60 : o_2<GetProfileValueUseCase>()
