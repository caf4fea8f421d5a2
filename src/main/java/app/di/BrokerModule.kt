/*
 * Registers one singleton NetworkErrorMapper, whose ServerErrorParser and DriverListener come from
 * findNamed calls keyed by their token classes.
 */
package app.di

import app.driver.events.DriverListener
import app.error.NetworkErrorMapper
import app.network.errors.ServerErrorParser

val BrokerModule: Module = providerModule {
    singleton {
        NetworkErrorMapper(
            serverErrorParser = findNamed<ServerErrorParserToken, ServerErrorParser>(),
            driverListener = findNamed<DriverListenerToken, DriverListener>(),
        )
    }
}
