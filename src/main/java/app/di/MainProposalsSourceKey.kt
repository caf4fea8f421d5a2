/*
 * Subclasses o_2, fixing its type argument to ProposalsSource.
 */
package app.di

import app.sections.ProposalsSource
import gh.o_2

class MainProposalsSourceKey : o_2<ProposalsSource>()
