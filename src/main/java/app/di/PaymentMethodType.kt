/*
 * Empty subclass of o_2 carrying only the GetBroadcastFiltersUseCase type argument.
 */
package app.di

import app.domain.filters.GetBroadcastFiltersUseCase
import gh.o_2

class PaymentMethodType : o_2<GetBroadcastFiltersUseCase>()
