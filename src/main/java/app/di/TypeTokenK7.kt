/*
 * Keeps the nested DriverApi.SectorsApi2 in its o_2 superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenK7 : o_2<DriverApi.SectorsApi2>()
