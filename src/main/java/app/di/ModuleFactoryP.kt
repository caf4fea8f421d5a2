/*
 * Subclasses o_2 with DriverGatewayApi; ModuleFactoryR passes the same argument.
 */
package app.di

import app.driver.DriverGatewayApi
import gh.o_2

class ModuleFactoryP : o_2<DriverGatewayApi>()
