/*
 * Fixes DriverApi.PaymentsApi2, which provideWalletStatusUseCase also resolves, as the o_2
 * argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoZ0 : o_2<DriverApi.PaymentsApi2>()
