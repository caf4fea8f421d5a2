/*
 * Lists order lifecycle states, each paired with the lowercase name used to parse incoming text.
 */
package app.order5

enum class OrderState(val wireName: String) {

  ORDER_STATE_UNSPECIFIED("unspecified"),
  ORDER_STATE_WAITING_FOR_PROCESSING("waiting_for_processing"),
  ORDER_STATE_PROCESSING("processing"),
  ORDER_STATE_ACCEPTED("accepted"),
  ORDER_STATE_ARRIVED("arrived"),
  ORDER_STATE_RUNNING("running"),
  ORDER_STATE_RETURNING("returning"),
  ORDER_STATE_COMPLETED("completed"),
  ORDER_STATE_CANCELED("canceled");

  companion object {
    /**
     * Matches wireName ignoring case, so "Running" gives ORDER_STATE_RUNNING; null or unknown text
     * gives ORDER_STATE_UNSPECIFIED.
     */
    fun fromWireName(state: String?) =
      OrderState.entries.find { it.wireName.equals(state, ignoreCase = true) }
          ?: ORDER_STATE_UNSPECIFIED
  }

  /**
   * True only for arrived, running and returning.
   */
  val isInTransit: Boolean
    get() = this == ORDER_STATE_ARRIVED || this == ORDER_STATE_RUNNING || this == ORDER_STATE_RETURNING

}
