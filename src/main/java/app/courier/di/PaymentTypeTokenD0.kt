/*
 * Fixes o_2's type argument to GetCourierWalletNavigationTypeUseCase, which is retained past
 * erasure.
 */
package app.courier.di

import app.courier.usecase.GetCourierWalletNavigationTypeUseCase
import gh.o_2

class PaymentTypeTokenD0 : o_2<GetCourierWalletNavigationTypeUseCase>()
