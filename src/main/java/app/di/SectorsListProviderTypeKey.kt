/*
 * Another o_2<SectorsListProvider> subclass, matching SectorsFilterListProviderTypeToken and
 * SectorsProviderTypeToken.
 */
package app.di

import app.sectors.SectorsListProvider
import gh.o_2

class SectorsListProviderTypeKey : o_2<SectorsListProvider>()
