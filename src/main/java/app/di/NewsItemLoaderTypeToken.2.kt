/*
 * NewsDetailsFactory reads its type to look up the NewsItemLoader.
 */
package app.di

import app.sections.NewsItemLoader
import types.TypeReference

class NewsItemLoaderTypeToken : TypeReference<NewsItemLoader>()
