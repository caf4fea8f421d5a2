/*
 * Subclasses o_2 with driver.idle.DriverConfigReader fixed as its type argument.
 */
package di

import driver.idle.DriverConfigReader
import gh.o_2

class DriverConfigReaderTypeToken : o_2<DriverConfigReader>()
