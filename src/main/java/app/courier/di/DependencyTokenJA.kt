/*
 * Type token for GetCourierNavigatorsUseCase, read by ProvisionFactoryJ at runtime.
 */
package app.courier.di

import courier.navigator.GetCourierNavigatorsUseCase
import types.TypeReference

class DependencyTokenJA: TypeReference<GetCourierNavigatorsUseCase>()
