/*
 * Module-internal token for NewsAndProposalsDetailsViewModel, the type that NewsDetailsFactory
 * returns.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.newsandproposals.details.NewsAndProposalsDetailsViewModel

internal class NewsDetailsTypeToken : TypeReference<NewsAndProposalsDetailsViewModel>()
