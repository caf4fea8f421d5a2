/*
 * An empty subclass of o_2, with UpdateWalletUseCase as its type argument.
 */
package app.courier.di

import app.usecase2.UpdateWalletUseCase
import gh.o_2

class WalletDetailsTokenH : o_2<UpdateWalletUseCase>()
