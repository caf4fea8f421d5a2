/*
 * Captures PaymentDataUseCase as the type argument of this TypeReference subclass.
 */
package di

import types.TypeReference
import app.usecase2.PaymentDataUseCase

class PaymentDataUseCaseToken : TypeReference<PaymentDataUseCase>()
