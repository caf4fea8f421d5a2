/*
 * Subclasses o_2 with type argument WalletStatusUseCase and adds no members.
 */
package app.di

import app.usecase2.WalletStatusUseCase
import gh.o_2

public class WalletStatusUseCaseToken : o_2<WalletStatusUseCase>()
