/*
 * Immutable protobuf-lite message for an order cancellation, carrying an order id, a completion
 * reason stored as its raw wire number, a boolean flag and a string id. Callers decode bytes with
 * parseFrom, which hands DEFAULT_INSTANCE to the runtime; the runtime then calls dynamicMethod for
 * a mutable instance and for the message info that binds the listed field names to the schema.
 * Field numbers are sparse (2, 91, 103, 1002), so the constants, not the declaration order, tie
 * each field to the wire.
 */
package unnamed;

public final class OrderCancellation3
extends
    com.google.protobuf.GeneratedMessageLite<
        OrderCancellation3, OrderCancellation3.OrderCancellationBuilder>
implements
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Strings start empty rather than null, so getOrderId and getId never return null on a fresh or
   * default message.
   */
  private OrderCancellation3() {
    orderId_ = "";
    id_ = "";
  }
  public static final int ORDER_ID_FIELD_NUMBER = 91;
  private String orderId_;
  /**
   * <pre>
   * order id
   * </pre>
   *
   * <code>string order_id = 91;</code>
   * @return The orderId.
   */
  public String getOrderId() {
    return orderId_;
  }

  public static final int REASON_FIELD_NUMBER = 2;
  /**
   * Kept as the raw wire number; getReason converts it on each call instead of caching an enum.
   */
  private int reason_;
  /**
   * <code>OrderCompletionReason reason = 2;</code>
   * @return The reason.
   */
  public OrderCompletionReason getReason() {
    // If the stored number has no OrderCompletionReason constant, forNumber gives null and this
    // getter substitutes UNRECOGNIZED, so the result is never null. An unset field holds 0, the
    // number passed to forNumber in that case.
    OrderCompletionReason result = OrderCompletionReason.forNumber(reason_);
    return result == null ? OrderCompletionReason.UNRECOGNIZED : result;
  }

  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  /**
   * <code>bool require_delivery_confirmation = 103;</code>
   * @return The requireDeliveryConfirmation.
   */
  public boolean getRequireDeliveryConfirmation() {
    return requireDeliveryConfirmation_;
  }

  public static final int ID_FIELD_NUMBER = 1002;
  private String id_;
  /**
   * <code>string id = 1002;</code>
   * @return The id.
   */
  public String getId() {
    return id_;
  }

  public static OrderCancellation3 parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Throws InvalidProtocolBufferException on malformed bytes; an empty array parses to a message
    // whose fields all hold their defaults.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static final class OrderCancellationBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderCancellation3, OrderCancellationBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private OrderCancellationBuilder() {
      // Builders start from the shared default, so nothing is set until the builder changes it.
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderCancellation3();
      }
      case NEW_BUILDER: {
        return new OrderCancellationBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // These names must match the Java fields exactly; renaming a field without updating this
          // array breaks reflection-based parsing.
          Object[] objects = new Object[]{"reason_", "orderId_", "requireDeliveryConfirmation_", "id_"};
          String info = "\0\4\0\0\2\u03ea\4\0\0\0\2\14\133\u0208\147\7\u03ea\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderCancellation3> parser = PARSER;
        if (parser == null) {
          // Double-checked locking on the class: the volatile PARSER read avoids the lock after
          // the first call, and the re-read inside it ensures only one parser is ever stored.
          synchronized (OrderCancellation3.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderCancellation3>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always 1, so no instance is ever reported as uninitialized; the set case has nothing to
      // store and returns null.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Reached for any method kind that the switch does not list.
    throw new UnsupportedOperationException();
  }

  private static volatile com.google.protobuf.Parser<OrderCancellation3> PARSER;
  private static final OrderCancellation3 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OrderCancellation3();
    // Runs once at class load, so DEFAULT_INSTANCE exists before parseFrom, a builder or the
    // parser can use it.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OrderCancellation3.class, DEFAULT_INSTANCE);
  }
  static OrderCancellation3 defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
