/*
 * Subclasses o_2 with DriverGatewayApi, as ModuleFactoryP also does.
 */
package app.di

import app.driver.DriverGatewayApi
import gh.o_2

class ModuleFactoryR : o_2<DriverGatewayApi>()
