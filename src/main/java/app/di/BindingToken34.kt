/*
 * Final subclass of o_2 typed on GetWalletIdUseCase, declaring nothing else.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import gh.o_2

public class BindingToken34 : o_2<GetWalletIdUseCase>()
