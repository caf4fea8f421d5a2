/*
 * An empty subclass of o_2, with GetCourierWalletNavigationTypeUseCase as its type argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierWalletNavigationTypeUseCase
import gh.o_2

class MainWalletNavigationTypeToken : o_2<GetCourierWalletNavigationTypeUseCase>()
