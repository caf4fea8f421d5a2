/*
 * Distinct from GetSocialNetworksResourcesApiToken, though both extend
 * o_2<DriverApi.ContactResourcesApi>.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class GetContactsResourcesApiToken : o_2<DriverApi.ContactResourcesApi>()
