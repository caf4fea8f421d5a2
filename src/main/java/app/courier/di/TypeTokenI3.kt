package app.courier.di

import miridor.FiltersStatus
import org.kodein.type.TypeReference

/**
 * Captures FiltersStatus as a full runtime type for Kodein keys.
 */
class TypeTokenI3 : TypeReference<FiltersStatus>()
