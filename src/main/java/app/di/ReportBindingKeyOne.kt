/*
 * Subclassing keeps GetWalletIdUseCase in the o_2 superclass signature despite erasure.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import gh.o_2

class ReportBindingKeyOne : o_2<GetWalletIdUseCase>()
