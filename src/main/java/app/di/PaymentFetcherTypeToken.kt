/*
 * Concrete TypeReference subclass that keeps PaymentFetcher as its generic argument.
 */
package app.di

import app.payment3.PaymentFetcher
import types.TypeReference

class PaymentFetcherTypeToken  : TypeReference<PaymentFetcher>()
