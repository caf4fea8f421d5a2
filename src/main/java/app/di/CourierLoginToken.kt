/*
 * Empty o_2 subclass with CourierLoginUseCase as its type argument.
 */
package app.di

import courier.login.CourierLoginUseCase
import gh.o_2

class CourierLoginToken : o_2<CourierLoginUseCase>()
