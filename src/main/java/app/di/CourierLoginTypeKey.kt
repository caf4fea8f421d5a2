/*
 * Subclass of o_2 over CourierLoginUseCase, same argument as CourierLoginToken.
 */
package app.di

import courier.login.CourierLoginUseCase
import gh.o_2

class CourierLoginTypeKey : o_2<CourierLoginUseCase>()
