/*
 * Declares the campaign backend operations, covering forms, events, campaigns, app config,
 * telemetry, updates, targeting lookups and feedback; each returns a ResponseMetadata directly
 * instead of a callback or reactive type.
 */
package campaign

import org.json.JSONObject
import jalbetro.ResponseMetadata

internal interface CampaignApi {
  fun submitForm(campaignId: String, body: JSONObject): ResponseMetadata
  fun sendEvents(payload: JSONObject): ResponseMetadata
  fun getForm(campaignFormId: String): ResponseMetadata
  fun getCampaigns(): ResponseMetadata
  fun getConfig(appId: String): ResponseMetadata
  fun sendTelemetry(appId: String, base64TelemetryData: String): ResponseMetadata
  fun updateCampaign(campaignId: String, payload: JSONObject): ResponseMetadata
  fun getCampaignsByTargeting(targetingIds: List<String>): ResponseMetadata
  fun sendFeedback(feedbackId: String, campaignId: String, body: JSONObject): ResponseMetadata
}
