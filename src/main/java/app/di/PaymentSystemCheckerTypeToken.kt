/*
 * Subclasses TypeReference with PaymentSystemChecker as its fixed type argument.
 */
package app.di

import app.payment3.PaymentSystemChecker
import types.TypeReference

class PaymentSystemCheckerTypeToken : TypeReference<PaymentSystemChecker>()
