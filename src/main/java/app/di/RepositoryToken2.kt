/*
 * Same TypeReference subclass over TokenProvider as RepositoryToken, under another name.
 */
package app.di

import app.driver2.TokenProvider
import gh.TypeReference

class RepositoryToken2 : TypeReference<TokenProvider>()
