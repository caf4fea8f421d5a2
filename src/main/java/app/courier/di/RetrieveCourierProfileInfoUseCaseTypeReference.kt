/*
 * A named TypeReference subclass preserves RetrieveCourierProfileInfoUseCase as a runtime generic
 * type argument.
 */
package app.courier.di

import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import typetoken.TypeReference

class RetrieveCourierProfileInfoUseCaseTypeReference : TypeReference<RetrieveCourierProfileInfoUseCase>()
