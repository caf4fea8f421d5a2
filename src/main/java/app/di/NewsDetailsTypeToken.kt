package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.newsandproposals.details.NewsAndProposalsDetailsViewModel

/**
 * Captures NewsAndProposalsDetailsViewModel; NewsDetailsProvidedTypeToken captures that same type.
 */
class NewsDetailsTypeToken : TypeReference<NewsAndProposalsDetailsViewModel>()
