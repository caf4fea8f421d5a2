package app.di

import app.payment3.PayoneerBanksLoader
import org.kodein.type.TypeReference

/**
 * Internal token capturing this loader type for container lookups.
 */
internal class PayoneerBanksLoaderTypeToken : TypeReference<PayoneerBanksLoader>()
