/*
 * A named TypeReference subclass keeps CourierOrderAcceptedSuccessfullyUseCase readable as a
 * runtime type argument.
 */
package app.courier.di

import app.courier.order2.CourierOrderAcceptedSuccessfullyUseCase
import typetoken.TypeReference

class CourierOrderAcceptedSuccessfullyUseCaseTypeReference : TypeReference<CourierOrderAcceptedSuccessfullyUseCase>()
