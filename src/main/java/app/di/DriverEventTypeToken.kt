/*
 * Fixes o_2's argument to GetChainOfOrdersFilterUseCase, not any driver event type.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterUseCase
import gh.o_2

class DriverEventTypeToken : o_2<GetChainOfOrdersFilterUseCase>()
