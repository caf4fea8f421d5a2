/*
 * ArchiveOrderApiToken subclasses TypeReference with ArchiveOrderApi as its type argument and has
 * no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.ArchiveOrderApi

class ArchiveOrderApiToken : TypeReference<ArchiveOrderApi>()
