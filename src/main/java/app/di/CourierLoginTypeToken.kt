/*
 * Empty o_2 subclass; NewPasswordFactory uses CourierLoginUseCaseTypeToken for this type.
 */
package app.di

import courier.login.CourierLoginUseCase
import gh.o_2

class CourierLoginTypeToken : o_2<CourierLoginUseCase>()
