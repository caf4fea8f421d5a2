/*
 * Declares a TypeReference subclass whose type argument is PaymentProcessor.
 */
package app.di

import googlepay.PaymentProcessor
import gh.TypeReference

class ResourcesToken : TypeReference<PaymentProcessor>()
