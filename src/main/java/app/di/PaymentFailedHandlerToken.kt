/*
 * Typed to PaymentFailedHandler; ApiServicesModule resolves paymentFailedHandler with it.
 */
package app.di

import app.tcp5.PaymentFailedHandler
import gh.TypeReference

class PaymentFailedHandlerToken : TypeReference<PaymentFailedHandler>()
