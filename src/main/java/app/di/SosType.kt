/*
 * Empty subclass of o_2 carrying only the SosInfoViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.sos.SosInfoViewModel

class SosType : o_2<SosInfoViewModel>()
