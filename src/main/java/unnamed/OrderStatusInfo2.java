/*
 * Carries an order's status enum, the order uid, a record uid and a delivery-confirmation flag.
 * parseFrom passes incoming bytes to the protobuf lite runtime together with the static default
 * instance. The runtime uses dynamicMethod to get the field schema, new instances, builders and a
 * lazily created shared parser. The getters never return null: strings start empty and an unknown
 * status reads as UNRECOGNIZED.
 */
package unnamed;

public final class OrderStatusInfo2 extends
        com.google.protobuf.GeneratedMessageLite<OrderStatusInfo2, OrderStatusInfo2.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Both strings start empty so their getters return non-null values.
   */
  private OrderStatusInfo2() {
    orderUid_ = "";
    uid_ = "";
  }
  public static final int STATUS_FIELD_NUMBER = 2;
  private int status_;
  /**
   * Статус заказа
   *
   * @return The status.
   */
  public OrderStatusDto getStatus() {
    // A status number with no matching constant makes forNumber return null. That case is returned
    // as UNRECOGNIZED.
    OrderStatusDto result = OrderStatusDto.forNumber(status_);
    return result == null ? OrderStatusDto.UNRECOGNIZED : result;
  }

  /**
   * Field numbers are wire tags. Here they are 2, 91, 103 and 1002, so neither the order of
   * declaration nor any gaps affect encoding.
   */
  public static final int UID_FIELD_NUMBER = 1002;
  private java.lang.String uid_;
  /**
   * Уникальный идентификатор
   *
   * @return The uid.
   */
  public java.lang.String getUid() {
    return uid_;
  }

  public static final int ORDER_UID_FIELD_NUMBER = 91;
  private java.lang.String orderUid_;
  /**
   * Идентификатор заказа
   *
   * @return The orderUid.
   */
  public java.lang.String getOrderUid() {
    return orderUid_;
  }

  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  /**
   * Признак, требуется ли подтверждение доставки
   *
   * @return The requireDeliveryConfirmation.
   */
  public boolean isRequireDeliveryConfirmation() {
    return requireDeliveryConfirmation_;
  }

  public static OrderStatusInfo2 parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Parses the full array against the default instance. Malformed bytes throw
    // InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderStatusInfo2, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      // Every builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderStatusInfo2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Listed by ascending field number (2, 91, 103, 1002) rather than by declaration order,
          // so uid_ comes last. The info string's entries are paired with this order.
          Object[] objects = new Object[]{"status_", "orderUid_", "requireDeliveryConfirmation_", "uid_"};
          java.lang.String info = "\0\4\0\0\2\u03ea\4\0\0\0\2\14\133\u0208\147\7\u03ea\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile PARSER is checked once without locking and again under the class lock. Only
        // the first thread to find it null stores a new parser.
        com.google.protobuf.Parser<OrderStatusInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (OrderStatusInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderStatusInfo2>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Every instance counts as initialized.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final OrderStatusInfo2 DEFAULT_INSTANCE;
  static {
    // Creates and registers the default instance when the class loads, before parseFrom or any
    // builder can use it.
    OrderStatusInfo2 defaultInstance = new OrderStatusInfo2();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderStatusInfo2.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<OrderStatusInfo2> PARSER;
}
