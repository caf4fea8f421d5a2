/*
 * Subclasses o_2 so that GetActiveOrdersUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

class ITypeToken2 : o_2<GetActiveOrdersUseCase>()
