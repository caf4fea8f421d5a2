/*
 * Subclassing keeps ProposalsSource as TypeReference's type argument, surviving generic erasure.
 */
package app.di

import app.sections.ProposalsSource
import types.TypeReference

class TypeBinding67 : TypeReference<ProposalsSource>() {
}
