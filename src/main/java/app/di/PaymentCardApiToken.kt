/*
 * PaymentCardApiToken subclasses TypeReference with PaymentCardApi as its type argument and has no
 * body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.PaymentCardApi

class PaymentCardApiToken : TypeReference<PaymentCardApi>()
