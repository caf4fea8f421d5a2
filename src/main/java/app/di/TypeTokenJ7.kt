/*
 * Declares SectorsListProvider as o_2's type argument, which is retained despite erasure.
 */
package app.di

import app.sectors.SectorsListProvider
import gh.o_2

class TypeTokenJ7 : o_2<SectorsListProvider>()
