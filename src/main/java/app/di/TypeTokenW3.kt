package app.di

import app.refill.success.RateUsPresenter
import typetoken.TypeReference

/**
 * Captures RateUsPresenter as a type argument kept despite generic erasure.
 */
class TypeTokenW3 : TypeReference<RateUsPresenter>()
