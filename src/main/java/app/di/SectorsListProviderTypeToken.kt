/*
 * EtherListFactory reads its type to key its SectorsListProvider lookup.
 */
package app.di

import app.sectors.SectorsListProvider
import types.TypeReference

class SectorsListProviderTypeToken : TypeReference<SectorsListProvider>()
