/*
 * Typed on UpdateChainOfOrdersFilterStateUseCase; QuadServiceFactory keys its last lookup on it.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import gh.o_2

public class BindingToken38 : o_2<UpdateChainOfOrdersFilterStateUseCase>()
