/*
 * Type token for CompletePayment3dsCheckUseCase, the third lookup made by ProvisionFactoryO.
 */
package app.courier.di

import app.payment3.CompletePayment3dsCheckUseCase
import types.TypeReference

class DependencyTokenOC: TypeReference<CompletePayment3dsCheckUseCase>()
