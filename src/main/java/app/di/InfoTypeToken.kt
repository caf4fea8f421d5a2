/*
 * Subclasses o_2 with InfoViewModel, the same argument InfoTypeKey uses.
 */
package app.di

import info.compose.InfoViewModel
import gh.o_2

class InfoTypeToken : o_2<InfoViewModel>()
