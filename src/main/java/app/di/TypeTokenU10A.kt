/*
 * Named o_2 subclass that fixes SectorsListProvider as its generic superclass type argument.
 */
package app.di

import app.sectors.SectorsListProvider
import gh.o_2

class TypeTokenU10A : o_2<SectorsListProvider>()
