/*
 * Records CourierLoginUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import courier.login.CourierLoginUseCase
import gh.TypeReference

class TypeTokenL5 : TypeReference<CourierLoginUseCase>()
