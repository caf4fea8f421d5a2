/*
 * An empty subclass of o_2, with ObserveCourierActiveOrdersUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierActiveOrdersUseCase
import gh.o_2

class MainActiveOrdersTypeToken : o_2<ObserveCourierActiveOrdersUseCase>()
