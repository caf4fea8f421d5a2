/*
 * Module-internal gh.TypeReference subclass fixing PayoneerBanksLoader as its type argument.
 */
package app.di

import app.payment3.PayoneerBanksLoader
import gh.TypeReference

internal class PayoneerBanksLoaderTypeToken : TypeReference<PayoneerBanksLoader>()
