package app.di

import googlepay.PaymentProcessor
import org.kodein.type.TypeReference

/**
 * Captures PaymentProcessor as a runtime type for binding and lookup.
 */
class ResourcesToken : TypeReference<PaymentProcessor>()
