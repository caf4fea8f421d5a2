/*
 * SosRepositoryToken subclasses TypeReference with DriverApi as its type argument, the same type
 * SessionRepositoryToken carries.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class SosRepositoryToken : TypeReference<DriverApi>()
