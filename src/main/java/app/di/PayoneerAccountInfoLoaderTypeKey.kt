/*
 * Extends o_2 with PayoneerAccountInfoLoader as its type argument.
 */
package app.di

import app.payment3.PayoneerAccountInfoLoader
import gh.o_2

class PayoneerAccountInfoLoaderTypeKey : o_2<PayoneerAccountInfoLoader>()
