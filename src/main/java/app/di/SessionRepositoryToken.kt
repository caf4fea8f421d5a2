/*
 * SessionRepositoryToken subclasses TypeReference with DriverApi as its type argument, the same
 * type SosRepositoryToken carries.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class SessionRepositoryToken : TypeReference<DriverApi>()
