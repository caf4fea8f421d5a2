/*
 * FiltersApiToken subclasses TypeReference with FiltersApi as its type argument and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.FiltersApi

class FiltersApiToken : TypeReference<FiltersApi>()
