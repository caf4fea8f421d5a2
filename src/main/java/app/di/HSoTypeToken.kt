/*
 * Subclasses o_2 so that GetActiveOrderUseCase stays recorded in its generic superclass signature.
 */
package app.di

import app.usecase2.GetActiveOrderUseCase
import gh.o_2

class HSoTypeToken : o_2<GetActiveOrderUseCase>()
