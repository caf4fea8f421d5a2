/*
 * Subclasses o_2 with GetActiveOrdersUseCase, the same argument GetActiveOrdersToken uses.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

class GetActiveOrdersTypeKey : o_2<GetActiveOrdersUseCase>()
