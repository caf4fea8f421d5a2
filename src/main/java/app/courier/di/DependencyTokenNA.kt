/*
 * Type token for PaymentDataUseCase, the first lookup in SystemChooseFactory.
 */
package app.courier.di

import types.TypeReference
import app.usecase2.PaymentDataUseCase

class DependencyTokenNA: TypeReference<PaymentDataUseCase>()
