/*
 * Empty o_2 subclass whose generic superclass records LoginUseCase as the argument.
 */
package app.di

import gh.o_2
import usecases.LoginUseCase

class TypeTokenWoA : o_2<LoginUseCase>()
