/*
 * Same DriverApi.PaymentsApi2 argument as PaymentsApi2Token; only the token class differs.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class PaymentsApi2InstanceToken : TypeReference<DriverApi.PaymentsApi2>()
