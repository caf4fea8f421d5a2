/*
 * Captures DriverDataSource as a runtime type argument for generic container keys.
 */
package app.di

import driver.data.DriverDataSource
import typetokens.TypeCapture

internal class DriverDataSourceTypeToken : TypeCapture<DriverDataSource>()
