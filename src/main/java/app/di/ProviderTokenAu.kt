/*
 * Fixes GetActiveOrdersUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

class ProviderTokenAu : o_2<GetActiveOrdersUseCase>()
