/*
 * Subclasses o_2 with GetWalletIdUseCase, fixing that type in the superclass.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import gh.o_2

class GetWalletIdUseCaseTypeToken : o_2<GetWalletIdUseCase>()
