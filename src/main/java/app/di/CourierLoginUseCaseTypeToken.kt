/*
 * Empty o_2 subclass; NewPasswordFactory uses it for its CourierLoginUseCase argument.
 */
package app.di

import courier.login.CourierLoginUseCase
import gh.o_2

class CourierLoginUseCaseTypeToken : o_2<CourierLoginUseCase>()
