/*
 * Declares an empty o_2 subclass bound to the SectorsFlowProvider type argument.
 */
package app.di

import app.sectors.SectorsFlowProvider
import gh.o_2

class SectorsFlowProviderTypeReference : o_2<SectorsFlowProvider>()
