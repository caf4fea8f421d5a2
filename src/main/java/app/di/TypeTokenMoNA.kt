/*
 * Named o_2 subclass for DriverApi.ContactResourcesApi; TypeTokenMoNB shares that argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoNA : o_2<DriverApi.ContactResourcesApi>()
