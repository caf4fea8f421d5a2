/*
 * Holds RefillExternalUrlLoader as a superclass type argument so it survives erasure.
 */
package app.di

import app.di.types.TypeReference
import app.payment3.RefillExternalUrlLoader

class PaymentTypeToken3 : TypeReference<RefillExternalUrlLoader>()
