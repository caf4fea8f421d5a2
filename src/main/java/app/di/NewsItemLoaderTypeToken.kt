/*
 * Subclass records NewsItemLoader as TypeReference's generic argument beyond erasure.
 */
package app.di

import app.sections.NewsItemLoader
import types.TypeReference

class NewsItemLoaderTypeToken  : TypeReference<NewsItemLoader>()
