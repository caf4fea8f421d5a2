/*
 * Internal token typed to BroadcastOrderConfirmedHandler; ApiServicesModule resolves
 * broadcastOrderConfirmedHandler with it.
 */
package app.di

import app.tcp5.BroadcastOrderConfirmedHandler
import gh.TypeReference

internal class BroadcastOrderConfirmedHandlerToken : TypeReference<BroadcastOrderConfirmedHandler>()
