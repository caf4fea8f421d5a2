/*
 * TypeReference subclass that pins ObserveCourierBalanceOnFirstFleetUseCase as its type argument
 * for lookups.
 */
package di

import app.courier.usecase.ObserveCourierBalanceOnFirstFleetUseCase
import gh.TypeReference

class ObserveCourierBalanceOnFirstFleetUseCaseToken : TypeReference<ObserveCourierBalanceOnFirstFleetUseCase>()
