/*
 * Type key capturing RestrictionsViewModel for binding lookup by type.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.restrictions.RestrictionsViewModel

class RestrictionsTypeToken : TypeReference<RestrictionsViewModel>()
