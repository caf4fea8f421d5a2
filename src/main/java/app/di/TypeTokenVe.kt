/*
 * Type token whose generic supertype records PaymentCardInfoLoader for type keys.
 */
package app.di

import app.payment3.PaymentCardInfoLoader
import typetoken.TypeReference

class TypeTokenVe : TypeReference<PaymentCardInfoLoader>()
