/*
 * Subclasses TypeReference with SectorsApi, preserving the argument past generic erasure.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.SectorsApi
import gh.TypeReference

class SectorsApiProvider : TypeReference<SectorsApi>()
