/*
 * Fixes o_2's type argument to ExecutePaymentPaymeUseCase; declares nothing.
 */
package app.di

import app.payment3.ExecutePaymentPaymeUseCase
import gh.o_2

class ExecutePaymentPaymeTypeKey : o_2<ExecutePaymentPaymeUseCase>()
