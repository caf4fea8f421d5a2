package app.courier.di

import gh.TypeReference
import quatato.ReplenishmentSource

/**
 * Carries ReplenishmentSource as a type argument that is kept after erasure.
 */
class ReplenishmentToken : TypeReference<ReplenishmentSource>()
