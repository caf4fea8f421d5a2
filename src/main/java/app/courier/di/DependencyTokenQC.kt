/*
 * Type token for GetCurrencySymbolByCodeUseCase, the third lookup made by GooglePayFactory.
 */
package app.courier.di

import types.TypeReference
import app.usecase2.GetCurrencySymbolByCodeUseCase

class DependencyTokenQC: TypeReference<GetCurrencySymbolByCodeUseCase>()
