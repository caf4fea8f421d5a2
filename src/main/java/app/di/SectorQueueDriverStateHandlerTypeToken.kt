/*
 * Captures SectorQueueDriverStateHandler so its type can feed a generic TypeKey.
 */
package app.di

import app.tcp5.SectorQueueDriverStateHandler
import typetokens.TypeCapture

internal class SectorQueueDriverStateHandlerTypeToken : TypeCapture<SectorQueueDriverStateHandler>()
