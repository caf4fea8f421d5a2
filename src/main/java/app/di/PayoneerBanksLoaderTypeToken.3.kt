/*
 * Subclasses TypeReference with PayoneerBanksLoader as its fixed type argument.
 */
package app.di

import app.payment3.PayoneerBanksLoader
import types.TypeReference

class PayoneerBanksLoaderTypeToken : TypeReference<PayoneerBanksLoader>()
