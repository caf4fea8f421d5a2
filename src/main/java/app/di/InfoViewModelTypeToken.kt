/*
 * Subclasses TypeReference with InfoViewModel as its fixed type argument.
 */
package app.di

import types.TypeReference
import info.compose.InfoViewModel

class InfoViewModelTypeToken : TypeReference<InfoViewModel>()
