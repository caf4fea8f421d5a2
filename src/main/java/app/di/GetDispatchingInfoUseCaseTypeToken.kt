/*
 * o_2 subclass with GetDispatchingInfoUseCase fixed as type argument.
 */
package app.di

import app.usecase2.GetDispatchingInfoUseCase
import gh.o_2

class GetDispatchingInfoUseCaseTypeToken : o_2<GetDispatchingInfoUseCase>()
