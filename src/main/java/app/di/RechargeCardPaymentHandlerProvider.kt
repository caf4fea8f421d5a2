/*
 * Captures RechargeCardPaymentHandler through an empty subclass of TypeReference.
 */
package app.di

import app.tcp5.RechargeCardPaymentHandler
import gh.TypeReference

class RechargeCardPaymentHandlerProvider : TypeReference<RechargeCardPaymentHandler>()
