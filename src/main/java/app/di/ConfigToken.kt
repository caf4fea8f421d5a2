package app.di

import org.kodein.type.TypeReference
import app.platform.BooleanSupplier

/**
 * Captures BooleanSupplier as a runtime type for binding and lookup.
 */
class ConfigToken : TypeReference<BooleanSupplier>()
