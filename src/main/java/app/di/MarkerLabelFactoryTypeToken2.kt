/*
 * Captures MarkerLabelFactory, the same type the first marker token captures.
 */
package app.di

import typetokens.TypeCapture
import map.MarkerLabelFactory

internal class MarkerLabelFactoryTypeToken2 : TypeCapture<MarkerLabelFactory>()
