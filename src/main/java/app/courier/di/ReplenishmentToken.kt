package app.courier.di

import gh.TypeReference
import quatato.CourierQuataToViewModel

/**
 * Carries CourierQuataToViewModel as a type argument that is kept after erasure.
 */
class ReplenishmentToken : TypeReference<CourierQuataToViewModel>()
