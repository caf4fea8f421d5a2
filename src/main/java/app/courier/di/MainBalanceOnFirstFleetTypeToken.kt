/*
 * An empty subclass of o_2, with ObserveCourierBalanceOnFirstFleetUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierBalanceOnFirstFleetUseCase
import gh.o_2

class MainBalanceOnFirstFleetTypeToken : o_2<ObserveCourierBalanceOnFirstFleetUseCase>()
