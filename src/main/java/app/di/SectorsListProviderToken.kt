/*
 * Subclasses TypeReference with SectorsListProvider as type argument; no members.
 */
package app.di

import app.sectors.SectorsListProvider
import gh.TypeReference

class SectorsListProviderToken : TypeReference<SectorsListProvider>()
