/*
 * Module-internal token for NewsAndProposalsDetailsViewModel; NewsDetailsTypeToken names the same
 * type.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.newsandproposals.details.NewsAndProposalsDetailsViewModel

internal class NewsDetailsProvidedTypeToken : TypeReference<NewsAndProposalsDetailsViewModel>()
