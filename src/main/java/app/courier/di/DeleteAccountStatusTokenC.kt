/*
 * Fixes ClearData, passed right after the status use case.
 */
package app.courier.di

import app.clear.ClearData
import gh.TypeReference

class DeleteAccountStatusTokenC : TypeReference<ClearData>()
