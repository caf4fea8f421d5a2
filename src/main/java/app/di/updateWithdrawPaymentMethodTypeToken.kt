/*
 * Subclasses o_2 with UpdateWithdrawPaymentMethodUseCase; the class name starts lowercase.
 */
package app.di

import app.usecase2.UpdateWithdrawPaymentMethodUseCase
import gh.o_2

class updateWithdrawPaymentMethodTypeToken : o_2<UpdateWithdrawPaymentMethodUseCase>()
