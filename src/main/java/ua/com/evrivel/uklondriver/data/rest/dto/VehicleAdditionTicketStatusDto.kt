package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

enum class VehicleAdditionTicketStatusDto(val value: String) {

  @JsonName("draft") DRAFT("draft"),
  @JsonName("sent") SENT("sent"),
  @JsonName("review") REVIEW("review"),
  @JsonName("clarification") CLARIFICATION("clarification"),
  @JsonName("approved") APPROVED("approved"),
  @JsonName("rejected") REJECTED("rejected"),
  @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
  ;

  /**
   * Returns the wire value, which decode compares against.
   */
  override fun toString() = value

  companion object {

    /**
     * Returns null for null input or no match, e.g. "Approved" gives APPROVED, "closed" gives
     * null.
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
     * Returns null for anything not of this type, including plain strings.
     */
    fun encode(data: Any?): String? = when (data) {
      is VehicleAdditionTicketStatusDto -> data.value
      else -> null
    }
  }
}
