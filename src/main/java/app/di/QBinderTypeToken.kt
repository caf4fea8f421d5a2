/*
 * Subclasses o_2 with GetNavigatorsUseCase, the type that ClientBinderProvider returns, as its
 * argument.
 */
package app.di

import gh.o_2
import navigator.usecase.GetNavigatorsUseCase

class QBinderTypeToken : o_2<GetNavigatorsUseCase>()
