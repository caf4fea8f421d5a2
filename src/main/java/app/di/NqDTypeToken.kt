/*
 * Subclasses o_2 so that GetDeferredOrderConfirmationInfoUseCase stays recorded in its generic
 * superclass signature.
 */
package app.di

import app.order.usecase.GetDeferredOrderConfirmationInfoUseCase
import gh.o_2

class NqDTypeToken : o_2<GetDeferredOrderConfirmationInfoUseCase>()
