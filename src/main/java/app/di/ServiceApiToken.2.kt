/*
 * Empty o_2 subclass with ServiceApi as its type argument and no members.
 */
package app.di

import app.driver2.DriverApi.ServiceApi
import gh.o_2

class ServiceApiToken : o_2<ServiceApi>()
