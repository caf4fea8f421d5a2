/*
 * Declares an empty o_2 subclass bound to the GetDispatchingInfoUseCase type argument.
 */
package app.di

import app.usecase2.GetDispatchingInfoUseCase
import gh.o_2

class GetDispatchingInfoUseCaseTypeReference : o_2<GetDispatchingInfoUseCase>()
