/*
 * Fixes PaymentFetcher as the type argument of this o_2 subclass.
 */
package app.di

import app.payment3.PaymentFetcher
import gh.o_2

class ProviderTokenAd : o_2<PaymentFetcher>()
