/*
 * Captures PayoneerAccountInfoLoader, the type its provider builds, as the TypeReference argument.
 */
package app.di

import app.payment3.PayoneerAccountInfoLoader
import typetoken.TypeReference

class PayoneerAccountInfoLoaderTypeToken : TypeReference<PayoneerAccountInfoLoader>()
