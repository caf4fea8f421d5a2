/*
 * Extra token over DriverApi.ContactResourcesApi, same type argument as ContactResourcesApiToken.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ContactResourcesApiSecondToken : o_2<DriverApi.ContactResourcesApi>()
