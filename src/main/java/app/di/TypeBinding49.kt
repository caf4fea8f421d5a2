/*
 * Subclassing keeps PaymentSystemChecker as TypeReference's type argument at runtime.
 */
package app.di

import app.payment3.PaymentSystemChecker
import types.TypeReference

class TypeBinding49 : TypeReference<PaymentSystemChecker>() {
}
