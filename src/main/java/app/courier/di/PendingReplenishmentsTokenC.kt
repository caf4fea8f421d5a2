/*
 * Fixes GetCurrencyNameUseCase, as ChangeOrderTokenA does, for pending replenishments.
 */
package app.courier.di

import app.usecase2.GetCurrencyNameUseCase
import gh.TypeReference

class PendingReplenishmentsTokenC : TypeReference<GetCurrencyNameUseCase>()
