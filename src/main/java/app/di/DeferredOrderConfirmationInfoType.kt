/*
 * o_2 subclass over GetDeferredOrderConfirmationInfoUseCase, named with its full package.
 */
package app.di

import gh.o_2

class DeferredOrderConfirmationInfoType : o_2<app.order.usecase.GetDeferredOrderConfirmationInfoUseCase>()
