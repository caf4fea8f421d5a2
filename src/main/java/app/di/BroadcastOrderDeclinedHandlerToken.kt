/*
 * Internal token typed to BroadcastOrderDeclinedHandler; ApiServicesModule resolves
 * broadcastOrderDeclinedHandler with it.
 */
package app.di

import app.tcp5.BroadcastOrderDeclinedHandler
import gh.TypeReference

internal class BroadcastOrderDeclinedHandlerToken : TypeReference<BroadcastOrderDeclinedHandler>()
