/*
 * A named TypeReference subclass keeps ObserveCourierNegativeBalanceUseCase available as a runtime
 * type argument.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierNegativeBalanceUseCase
import typetoken.TypeReference

class ObserveCourierNegativeBalanceUseCaseTypeReference : TypeReference<ObserveCourierNegativeBalanceUseCase>()
