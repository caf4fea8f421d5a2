/*
 * Type token for PaymentDataUseCase, the sixth lookup made by ProvisionFactoryO.
 */
package app.courier.di

import types.TypeReference
import app.usecase2.PaymentDataUseCase

class DependencyTokenOF: TypeReference<PaymentDataUseCase>()
