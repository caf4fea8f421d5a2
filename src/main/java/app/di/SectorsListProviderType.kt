/*
 * Empty subclass of o_2 carrying only the SectorsListProvider type argument.
 */
package app.di

import app.sectors.SectorsListProvider
import gh.o_2

class SectorsListProviderType : o_2<SectorsListProvider>()
