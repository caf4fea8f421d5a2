/*
 * Pins NewsItemLoader as the type kept in the token's supertype.
 */
package di

import types.TypeReference
import app.sections.NewsItemLoader

class NewsItemLoaderToken : TypeReference<NewsItemLoader>()
