/*
 * Subclasses TypeReference with DriverDataSource, preserving the argument past generic erasure.
 */
package app.di

import driver.data.DriverDataSource
import gh.TypeReference

class DriverDataSourceProvider : TypeReference<DriverDataSource>()
