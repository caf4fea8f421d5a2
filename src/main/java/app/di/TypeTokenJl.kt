/*
 * Names GetDriverIdUseCase, which ProfileFactory passes as ChatPresenter's ninth argument.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import gh.o_2

class TypeTokenJl : o_2<GetDriverIdUseCase>()
