/*
 * Exposes the inbox API's viewed-id StateFlow as savedIds; each read calls observeViewedIds()
 * again.
 */
package app.sections

import app.driver2.DriverApi
import kotlinx.coroutines.flow.StateFlow

class SavedIdsSource(
    private val newsAndProposalsSection: DriverApi.MessageInboxApi
) {
    val savedIds: StateFlow<List<String>> get() = newsAndProposalsSection.observeViewedIds()
}
