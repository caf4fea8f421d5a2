/*
 * Type token for GetWithdrawPaymentMethodsUseCase, the final lookup in ProvisionFactoryM.
 */
package app.courier.di

import types.TypeReference
import app.usecase2.GetWithdrawPaymentMethodsUseCase

class DependencyTokenME: TypeReference<GetWithdrawPaymentMethodsUseCase>()
