/*
 * Subclasses o_2 with SosInfoViewModel as its type argument, adding nothing.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.sos.SosInfoViewModel

internal class SosTypeKey : o_2<SosInfoViewModel>()
