/*
 * o_2 subclass typed to GetArchiveOrderPaymentTransactionsUseCase, the type that GK1Provider
 * builds.
 */
package app.di

import app.usecase2.GetArchiveOrderPaymentTransactionsUseCase
import gh.o_2

internal class GetArchiveOrderPaymentTransactionsUseCaseToken :
    o_2<GetArchiveOrderPaymentTransactionsUseCase>()
