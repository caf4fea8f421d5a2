/*
 * A concrete subclass lets reflection read IsNeedRequestAdditionalPaymentInfoUseCase from its
 * generic superclass.
 */
package app.di

import app.payment3.IsNeedRequestAdditionalPaymentInfoUseCase
import gh.o_2

class AdditionalPaymentInfoTypeToken : o_2<IsNeedRequestAdditionalPaymentInfoUseCase>()
