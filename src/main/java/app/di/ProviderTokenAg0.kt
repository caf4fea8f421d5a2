/*
 * Fixes PaymentsApi2 as its o_2 type argument, the same argument ProviderTokenAs0 uses.
 */
package app.di

import app.driver2.DriverApi.PaymentsApi2
import gh.o_2

class ProviderTokenAg0 : o_2<PaymentsApi2>()
