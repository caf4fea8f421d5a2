/*
 * Subclasses o_2 with ProposalsSource as its type argument; no body.
 */
package app.di

import app.sections.ProposalsSource
import gh.o_2

class TypeToken33 : o_2<ProposalsSource>()
