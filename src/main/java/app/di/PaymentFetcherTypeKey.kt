/*
 * Subclasses o_2 over PaymentFetcher with an empty body.
 */
package app.di

import app.payment3.PaymentFetcher
import gh.o_2

class PaymentFetcherTypeKey : o_2<PaymentFetcher>()
