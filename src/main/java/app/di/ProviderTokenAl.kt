/*
 * Fixes SectorsListProvider as the type argument of this o_2 subclass.
 */
package app.di

import app.sectors.SectorsListProvider
import gh.o_2

class ProviderTokenAl : o_2<SectorsListProvider>()
