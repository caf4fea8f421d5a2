/*
 * Records DriverApi.PaymentsApi2 as the argument kept in this class's superclass.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class PaymentsApi2Token : TypeReference<DriverApi.PaymentsApi2>()
