/*
 * Subclasses o_2 with type argument GetWalletBalanceUseCase and adds no members.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.o_2

public class GetWalletBalanceUseCaseToken : o_2<GetWalletBalanceUseCase>()
