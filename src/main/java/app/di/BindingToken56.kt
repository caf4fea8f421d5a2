/*
 * Final, memberless subclass of o_2 with type argument GetWalletStatusUseCase.
 */
package app.di

import app.usecase2.GetWalletStatusUseCase
import gh.o_2

public class BindingToken56 : o_2<GetWalletStatusUseCase>()
