/*
 * Subclasses o_2 with the TokenProvider from app.driver2; no body.
 */
package app.di

import app.driver2.TokenProvider
import gh.o_2

class TypeToken17 : o_2<TokenProvider>()
