/*
 * Token over DriverApi.ServiceApi, declared with no further members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ServiceApiToken : o_2<DriverApi.ServiceApi>()
