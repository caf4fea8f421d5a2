/*
 * Bodiless o_2 subclass whose type argument is TokenResponseParser.
 */
package app.di

import app.cache.usecase.TokenResponseParser
import gh.o_2

internal class TokenResponseParserToken : o_2<TokenResponseParser>()
