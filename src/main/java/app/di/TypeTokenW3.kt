package app.di

import app.refill.success.CalneVoSuccessPresenter
import typetoken.TypeReference

/**
 * Captures CalneVoSuccessPresenter as a type argument kept despite generic erasure.
 */
class TypeTokenW3 : TypeReference<CalneVoSuccessPresenter>()
