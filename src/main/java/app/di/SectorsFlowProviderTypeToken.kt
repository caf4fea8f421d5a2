/*
 * o_2 subclass carrying app.sectors.SectorsFlowProvider as its argument.
 */
package app.di

import app.sectors.SectorsFlowProvider
import gh.o_2

class SectorsFlowProviderTypeToken : o_2<SectorsFlowProvider>()
