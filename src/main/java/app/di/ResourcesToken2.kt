/*
 * Same TypeReference subclass over PaymentProcessor as ResourcesToken, under another name.
 */
package app.di

import googlepay.PaymentProcessor
import gh.TypeReference

class ResourcesToken2 : TypeReference<PaymentProcessor>()
