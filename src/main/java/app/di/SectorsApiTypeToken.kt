/*
 * Typed to DriverApi.SectorsApi2, distinct from the SectorsApi that SectorsApiType carries.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class SectorsApiTypeToken : o_2<DriverApi.SectorsApi2>()
