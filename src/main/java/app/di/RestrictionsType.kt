/*
 * Empty subclass of o_2 carrying only the RestrictionsViewModel type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.restrictions.RestrictionsViewModel

class RestrictionsType : o_2<RestrictionsViewModel>()
