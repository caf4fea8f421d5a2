/*
 * Empty subclass of o_2 with type argument GetDriverIdUseCase.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import gh.o_2

class Binding69 : o_2<GetDriverIdUseCase>()
