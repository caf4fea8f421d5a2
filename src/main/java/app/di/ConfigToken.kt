/*
 * Declares a TypeReference subclass whose type argument is BooleanSupplier.
 */
package app.di

import gh.TypeReference
import app.platform.BooleanSupplier

class ConfigToken : TypeReference<BooleanSupplier>()
