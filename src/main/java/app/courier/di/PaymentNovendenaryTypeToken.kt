/*
 * Fixes o_2's type argument to ConfigurationValueHolder, which stays readable past erasure.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import gh.o_2

class PaymentNovendenaryTypeToken : o_2<ConfigurationValueHolder>()
