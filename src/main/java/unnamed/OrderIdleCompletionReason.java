package unnamed;

public enum OrderIdleCompletionReason
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ORDER_IDLE_COMPLETION_REASON_DTO_UNSPECIFIED = 0;</code>
   */
  ORDER_IDLE_COMPLETION_REASON_DTO_UNSPECIFIED(0),
  /**
   * <code>ORDER_IDLE_COMPLETION_REASON_DTO_NOGPS = 1;</code>
   */
  ORDER_IDLE_COMPLETION_REASON_DTO_NOGPS(1),
  /**
   * <code>ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_IN_MOVE = 2;</code>
   */
  ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_IN_MOVE(2),
  /**
   * <code>ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_COMPLETED = 3;</code>
   */
  ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_COMPLETED(3),
  /**
   * <code>ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_CANCELED = 4;</code>
   */
  ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_CANCELED(4),
  /**
   * <code>ORDER_IDLE_COMPLETION_REASON_DTO_BYDRIVER = 5;</code>
   */
  ORDER_IDLE_COMPLETION_REASON_DTO_BYDRIVER(5),
  /**
   * <code>ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_STATUS_CHANGED_TO_RUNNING = 6;</code>
   */
  ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_STATUS_CHANGED_TO_RUNNING(6),
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value, or null if there is none.
   */
  public static OrderIdleCompletionReason forNumber(int value) {
    switch (value) {
      case 0: return ORDER_IDLE_COMPLETION_REASON_DTO_UNSPECIFIED;
      case 1: return ORDER_IDLE_COMPLETION_REASON_DTO_NOGPS;
      case 2: return ORDER_IDLE_COMPLETION_REASON_DTO_DRIVER_IN_MOVE;
      case 3: return ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_COMPLETED;
      case 4: return ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_CANCELED;
      case 5: return ORDER_IDLE_COMPLETION_REASON_DTO_BYDRIVER;
      case 6: return ORDER_IDLE_COMPLETION_REASON_DTO_ORDER_STATUS_CHANGED_TO_RUNNING;
      default: return null;
    }
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<OrderIdleCompletionReason>
      internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<OrderIdleCompletionReason>() {
          @Override
          public OrderIdleCompletionReason findValueByNumber(int number) {
            return OrderIdleCompletionReason.forNumber(number);
          }
        };


  private final int value;

  private OrderIdleCompletionReason(int value) {
    this.value = value;
  }
}
