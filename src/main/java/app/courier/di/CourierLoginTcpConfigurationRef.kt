/*
 * TCP configuration use case token, the second dependency of the login binding.
 */
package app.courier.di

import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import app.di.type.TypeReference

class CourierLoginTcpConfigurationRef : TypeReference<UpdateCourierTcpConfigurationUseCase>()
