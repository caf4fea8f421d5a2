/*
 * Internal type token, visible only in this module, capturing GetActiveDeliveryOrderUseCase.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import typetoken.TypeReference

internal class TypeTokenVp : TypeReference<GetActiveDeliveryOrderUseCase>()
