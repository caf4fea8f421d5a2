/*
 * Declares an empty o_2 subclass bound to the PayoneerAccountInfoLoader type argument.
 */
package app.di

import app.payment3.PayoneerAccountInfoLoader
import gh.o_2

class PayoneerAccountInfoLoaderTypeReference : o_2<PayoneerAccountInfoLoader>()
