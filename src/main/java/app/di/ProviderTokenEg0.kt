/*
 * Extends o_2 with PaymentsApi2 imported straight from DriverApi.
 */
package app.di

import app.driver2.DriverApi.PaymentsApi2
import gh.o_2

class ProviderTokenEg0 : o_2<PaymentsApi2>()
