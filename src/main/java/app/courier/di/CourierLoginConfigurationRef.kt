/*
 * UpdateCourierConfigurationUseCase token. The login binding passes this dependency fourth, after
 * profile info.
 */
package app.courier.di

import app.courier2.UpdateCourierConfigurationUseCase
import app.di.type.TypeReference

class CourierLoginConfigurationRef : TypeReference<UpdateCourierConfigurationUseCase>()
