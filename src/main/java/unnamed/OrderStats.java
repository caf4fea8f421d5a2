/*
 * Holds three integer counters (completed, rejected and cancelled) in a protobuf-lite message read
 * through plain getters. Everything else, from builder creation to parsing, is dispatched by
 * dynamicMethod from the default instance that the static block registers.
 */
package unnamed;

@SuppressWarnings("all")
public final class OrderStats extends com.google.protobuf.GeneratedMessageLite<OrderStats, OrderStats.OrderStatsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int COMPLETED_COUNT_FIELD_NUMBER = 1;
  private int completedCount_;
  public static final int REJECTED_COUNT_FIELD_NUMBER = 2;
  private int rejectedCount_;
  public static final int CANCELLED_COUNT_FIELD_NUMBER = 3;
  private int cancelledCount_;
  private static final OrderStats DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<OrderStats> PARSER;

  /**
   * No initialisation is needed: all three counters default to 0, which is also what an absent
   * field reads as.
   */
  private OrderStats() {
  }

  public int getCancelledCount() {
    return this.cancelledCount_;
  }

  public int getCompletedCount() {
    return this.completedCount_;
  }

  public int getRejectedCount() {
    return this.rejectedCount_;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new OrderStats();
      case NEW_BUILDER:
        return new OrderStats.OrderStatsBuilder();
      case BUILD_MESSAGE_INFO:
        // The counters take tags 1, 2 and 3 in this order; reordering this array without the info
        // string assigns parsed values to the wrong counters.
        Object[] objects = new Object[]{"completedCount_", "rejectedCount_", "cancelledCount_"};
        String info = "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\4";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.protobuf.Parser<OrderStats> parser = PARSER;
        if (parser == null) {
          synchronized(OrderStats.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Returning 1 means the initialised check always passes, so a message is never rejected
        // for missing counters.
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static OrderStats internalDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the shared all-zero instance, the same one the builder starts from through
   * internalDefaultInstance.
   */
  public static OrderStats getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new OrderStats();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OrderStats.class, DEFAULT_INSTANCE);
  }


  public static final class OrderStatsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<OrderStats, OrderStats.OrderStatsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    private OrderStatsBuilder() {
      super(OrderStats.internalDefaultInstance());
    }
  }
}
