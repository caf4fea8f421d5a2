/*
 * Subclasses o_2 with IsNeedRequestAdditionalPaymentInfoUseCase as its fixed type argument.
 */
package app.di

import app.payment3.IsNeedRequestAdditionalPaymentInfoUseCase
import gh.o_2

class IsNeedRequestTypeKey : o_2<IsNeedRequestAdditionalPaymentInfoUseCase>()
