/*
 * TypeReference subclass that pins GetCourierBalanceHistoryUseCase as its type argument for
 * lookups.
 */
package di

import app.courier.usecase.GetCourierBalanceHistoryUseCase
import gh.TypeReference

class GetCourierBalanceHistoryUseCaseToken : TypeReference<GetCourierBalanceHistoryUseCase>()
