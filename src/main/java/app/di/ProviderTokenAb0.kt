/*
 * Fixes SectorsApi2 as the type argument of this o_2 subclass.
 */
package app.di

import app.driver2.DriverApi.SectorsApi2
import gh.o_2

class ProviderTokenAb0 : o_2<SectorsApi2>()
