/*
 * Empty o_2 subclass over the Retrofit-facing PaymentCardApi that PaymentCardApiProvider creates.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.PaymentCardApi
import gh.o_2

class PaymentCardApiType : o_2<PaymentCardApi>()
