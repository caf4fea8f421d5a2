/*
 * Fixes o_2's type argument to SectorsListProvider, one of three such classes here.
 */
package app.di

import app.sectors.SectorsListProvider
import gh.o_2

class SectorsFilterListProviderTypeToken : o_2<SectorsListProvider>()
