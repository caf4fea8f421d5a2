/*
 * Empty o_2 subclass whose type argument is PayoneerBanksLoader.
 */
package app.di

import app.payment3.PayoneerBanksLoader
import gh.o_2

class PayoneerBanksTypeToken : o_2<PayoneerBanksLoader>()
