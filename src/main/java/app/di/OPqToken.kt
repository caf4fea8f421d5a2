/*
 * Bodiless o_2 subclass typed to IsNeedRequestAdditionalPaymentInfoUseCase.
 */
package app.di

import app.payment3.IsNeedRequestAdditionalPaymentInfoUseCase
import gh.o_2

internal class IsNeedRequestAdditionalPaymentInfoUseCaseToken :
    o_2<IsNeedRequestAdditionalPaymentInfoUseCase>()
