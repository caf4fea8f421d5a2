/*
 * Captures OrderArchiveUseCase, the type OrderArchiveProvider returns, as the TypeReference
 * argument.
 */
package app.di

import app.usecase2.OrderArchiveUseCase
import typetoken.TypeReference

class OrderArchiveTypeToken: TypeReference<OrderArchiveUseCase>()
