/*
 * Captures BroadcastOrderOfferHandler as the type argument of a TypeReference subclass.
 */
package app.di

import app.tcp5.BroadcastOrderOfferHandler
import gh.TypeReference

class BroadcastOrderOfferHandlerProvider : TypeReference<BroadcastOrderOfferHandler>()
