/*
 * Captures MarkerLabelFactory as a runtime type argument for a TypeKey.
 */
package app.di

import typetokens.TypeCapture
import map.MarkerLabelFactory

internal class MarkerLabelFactoryTypeToken : TypeCapture<MarkerLabelFactory>()
