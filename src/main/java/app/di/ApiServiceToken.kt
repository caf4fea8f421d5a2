/*
 * ApiServiceToken subclasses TypeReference with DriverDataSource as its type argument and has no
 * body.
 */
package app.di

import driver.data.DriverDataSource
import gh.TypeReference

class ApiServiceToken : TypeReference<DriverDataSource>()
