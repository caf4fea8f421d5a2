/*
 * Empty subclass of o_2 carrying only the AboutServiceViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel

class AboutType : o_2<AboutServiceViewModel>()
