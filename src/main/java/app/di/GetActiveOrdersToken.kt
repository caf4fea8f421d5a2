/*
 * Subclasses o_2 with GetActiveOrdersUseCase, as GetActiveOrdersTypeKey also does.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

class GetActiveOrdersToken : o_2<GetActiveOrdersUseCase>()
