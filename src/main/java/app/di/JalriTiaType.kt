package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.login.jalritia.JalriTiaViewModel

/**
 * Empty subclass carrying only the JalriTiaViewModel type argument.
 */
class JalriTiaType : o_2<JalriTiaViewModel>()
