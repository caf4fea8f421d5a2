/*
 * Captures SupportRepository as the TypeReference argument, keeping the type past erasure.
 */
package app.di

import app.support2.SupportRepository
import gh.TypeReference

class SupportRepositoryTypeToken : TypeReference<SupportRepository>()
