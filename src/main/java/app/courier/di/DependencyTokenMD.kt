/*
 * Type token for GetWalletIdUseCase, the fourth lookup made by ProvisionFactoryM.
 */
package app.courier.di

import types.TypeReference
import app.usecase2.GetWalletIdUseCase

class DependencyTokenMD: TypeReference<GetWalletIdUseCase>()
