/*
 * Empty o_2 subclass with GetWalletIdUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import gh.o_2

class GetWalletIdUseCaseToken : o_2<GetWalletIdUseCase>()
