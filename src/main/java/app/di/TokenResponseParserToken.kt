/*
 * Empty o_2 subclass with TokenResponseParser as its type argument and no members.
 */
package app.di

import app.cache.usecase.TokenResponseParser
import gh.o_2

class TokenResponseParserToken : o_2<TokenResponseParser>()
