/*
 * Names GetSectorNameUseCase as its o_2 superclass's type argument.
 */
package app.di

import app.usecase2.GetSectorNameUseCase
import gh.o_2

class TypeTokenL7 : o_2<GetSectorNameUseCase>()
