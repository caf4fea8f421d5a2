/*
 * Subclass of TypeReference that fixes DriverConfigReader as its type argument.
 */
package di

import types.TypeReference
import driver.idle.DriverConfigReader

class DriverConfigReaderToken : TypeReference<DriverConfigReader>()
