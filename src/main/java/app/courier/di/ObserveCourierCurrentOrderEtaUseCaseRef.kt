/*
 * Type token keeping ObserveCourierCurrentOrderEtaUseCase readable as a runtime type argument.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierCurrentOrderEtaUseCase
import app.di.type.TypeReference

class ObserveCourierCurrentOrderEtaUseCaseRef : TypeReference<ObserveCourierCurrentOrderEtaUseCase>()
