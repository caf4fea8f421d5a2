/*
 * Fixes ObserveOrderFiltersIsEnabledUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.domain.filters.ObserveOrderFiltersIsEnabledUseCase
import gh.o_2

class PaymentBindingKeySeven : o_2<ObserveOrderFiltersIsEnabledUseCase>()
