/*
 * Subclasses o_2 with DriverApi.PaymentsApi2, the API PaymentFetcherProvider looks up.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class PaymentsApi2TypeToken : o_2<DriverApi.PaymentsApi2>()
