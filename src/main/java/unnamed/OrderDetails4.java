/*
 * Describes an order as a protobuf-lite message holding an order uid, a record uid, a
 * delivery-confirmation flag, a ContactInfo for the rider and an EntranceDetails for the address.
 * Callers decode bytes with parseFrom and read the scalar fields through getters. All parsing and
 * building go through dynamicMethod, which depends on the default instance registered by the
 * static block.
 */
package unnamed;

@SuppressWarnings("all")
public final class OrderDetails4 extends com.google.protobuf.GeneratedMessageLite<OrderDetails4, OrderDetails4.OrderDetailsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int ORDER_UID_FIELD_NUMBER = 91;
  private String orderUid_;
  public static final int UID_FIELD_NUMBER = 1002;
  private String uid_;
  public static final int RIDER_DETAILS_FIELD_NUMBER = 2;
  private ContactInfo riderDetails_;
  public static final int ADDRESS_DETAILS_FIELD_NUMBER = 3;
  private EntranceDetails addressDetails_;
  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  private static final OrderDetails4 DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<OrderDetails4> PARSER;

  /**
   * Only the two strings need starting values; the sub-message fields stay null until parsed, and
   * the flag defaults to false.
   */
  private OrderDetails4() {
    this.orderUid_ = "";
    this.uid_ = "";
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new OrderDetails4();
      case NEW_BUILDER:
        return new OrderDetails4.OrderDetailsBuilder();
      case BUILD_MESSAGE_INFO:
        // Ordered by field number (2, 3, 91, 103, 1002) rather than by declaration order, so a new
        // field must be placed by its tag, with the info string updated to match.
        Object[] objects = new Object[]{"riderDetails_", "addressDetails_", "orderUid_", "requireDeliveryConfirmation_", "uid_"};
        String info = "\0\5\0\0\2\u03ea\5\0\0\0\2\11\3\11\133\u0208\147\7\u03ea\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.protobuf.Parser<OrderDetails4> parser = PARSER;
        if (parser == null) {
          synchronized(OrderDetails4.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              // Publishing through the volatile field after the second null check lets later
              // callers skip the lock entirely.
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static OrderDetails4 internalDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Throws InvalidProtocolBufferException on malformed bytes; an empty array returns a message
   * with both uids "" and the flag false.
   */
  public static OrderDetails4 parseFrom(final byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public String getOrderUid() {
    return this.orderUid_;
  }

  public boolean getRequireDeliveryConfirmation() {
    return this.requireDeliveryConfirmation_;
  }

  public String getUid() {
    return this.uid_;
  }

  static {
    DEFAULT_INSTANCE = new OrderDetails4();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OrderDetails4.class, DEFAULT_INSTANCE);
  }


  public static final class OrderDetailsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<OrderDetails4, OrderDetails4.OrderDetailsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private OrderDetailsBuilder() {
      super(OrderDetails4.internalDefaultInstance());
    }
  }
}
