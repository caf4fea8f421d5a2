/*
 * Lists ticket states together with their wire strings. Gson reads them through @SerializedName,
 * while toString, decode and encode convert by hand, and decode reverses encode for every entry.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class VehicleAdditionTicketStatusDto(val value: String) {

  @SerializedName("draft") DRAFT("draft"),
  @SerializedName("sent") SENT("sent"),
  @SerializedName("review") REVIEW("review"),
  @SerializedName("clarification") CLARIFICATION("clarification"),
  @SerializedName("approved") APPROVED("approved"),
  @SerializedName("rejected") REJECTED("rejected"),
  @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
  ;

  override fun toString() = value

  companion object {

    /**
     * Returns null for null input or for a value that matches no entry; for example, "Approved"
     * lowercases to "approved" and yields APPROVED.
     */
    fun decode(data: Any?): VehicleAdditionTicketStatusDto? {
      data ?: return null
      val normalizedData = data.toString().lowercase()

      // Matches the entry itself or its wire value, case-insensitively
      return values().find {
        data == it || normalizedData == it.toString().lowercase()
      }
    }

    /**
     * Anything that is not an entry, including a plain String, encodes to null.
     */
    fun encode(data: Any?): String? = when (data) {
      is VehicleAdditionTicketStatusDto -> data.value
      else -> null
    }
  }
}
