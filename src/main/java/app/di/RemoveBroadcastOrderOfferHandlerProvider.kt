/*
 * Subclasses TypeReference with RemoveBroadcastOrderOfferHandler so reflection can read the type
 * argument.
 */
package app.di

import app.tcp5.RemoveBroadcastOrderOfferHandler
import gh.TypeReference

class RemoveBroadcastOrderOfferHandlerProvider : TypeReference<RemoveBroadcastOrderOfferHandler>()
