/*
 * Final subclass of o_2 fixing its type argument to GetFleetIdByWalletIdUseCase.
 */
package app.di

import app.usecase2.GetFleetIdByWalletIdUseCase
import gh.o_2

public class BindingToken49 : o_2<GetFleetIdByWalletIdUseCase>()
