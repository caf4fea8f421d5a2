/*
 * Keeps WhoMeUseCase as its o_2 superclass's retained type argument.
 */
package app.di

import gh.o_2
import usecases.WhoMeUseCase

class TypeTokenLe : o_2<WhoMeUseCase>()
