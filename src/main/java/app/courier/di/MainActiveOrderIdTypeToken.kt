/*
 * An empty subclass of o_2, with GetCourierActiveOrderIdUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierActiveOrderIdUseCase
import gh.o_2

class MainActiveOrderIdTypeToken : o_2<GetCourierActiveOrderIdUseCase>()
