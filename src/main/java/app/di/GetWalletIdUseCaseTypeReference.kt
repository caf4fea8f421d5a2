/*
 * Declares an empty o_2 subclass bound to the GetWalletIdUseCase type argument.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import gh.o_2

class GetWalletIdUseCaseTypeReference : o_2<GetWalletIdUseCase>()
