/*
 * An empty subclass of o_2, with PaymentDataUseCase as its type argument.
 */
package app.courier.di

import app.usecase2.PaymentDataUseCase
import gh.o_2

class WalletDetailsTokenE : o_2<PaymentDataUseCase>()
