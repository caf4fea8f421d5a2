/*
 * Describes a route attached to an order as a protobuf lite message: its own uid, the order uid, a
 * list of ArrivalEstimate points and a delivery-confirmation flag with field number 103. parseFrom
 * decodes bytes through the runtime against the shared default instance, and dynamicMethod
 * supplies new instances, builders, the field layout and a lazily created parser.
 */
package unnamed;

public final  class OrderRoute extends
    com.google.protobuf.GeneratedMessageLite<
        OrderRoute, OrderRoute.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private OrderRoute() {
    // Strings start empty and the list starts as an empty protobuf list, so getters return
    // non-null values on a fresh message.
    uid_ = "";
    orderUid_ = "";
    routePoints_ = emptyProtobufList();
  }
  public static final int UID_FIELD_NUMBER = 1;
  private java.lang.String uid_;
  public java.lang.String getUid() {
    return uid_;
  }

  public static final int ORDER_UID_FIELD_NUMBER = 2;
  private java.lang.String orderUid_;
  public java.lang.String getOrderUid() {
    return orderUid_;
  }

  public static final int ROUTE_POINTS_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<ArrivalEstimate> routePoints_;
  public java.util.List<ArrivalEstimate> getRoutePointsList() {
    // Returns the backing list itself rather than a copy.
    return routePoints_;
  }

  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  public boolean getRequireDeliveryConfirmation() {
    return requireDeliveryConfirmation_;
  }

  public static OrderRoute parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Malformed input surfaces as InvalidProtocolBufferException; the default instance tells the
    // runtime which message type and layout to use.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
              OrderRoute, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(OrderRoute.getDefaultInstance());
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderRoute();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // ArrivalEstimate.class follows routePoints_ so list elements can be created; the names
          // must follow the field order in info.
          java.lang.Object[] objects = new Object[]{"uid_", "orderUid_", "routePoints_", ArrivalEstimate.class, "requireDeliveryConfirmation_"};
          java.lang.String info = "\0\4\0\0\1\147\4\0\1\0\1\u0208\2\u0208\3\33\147\7";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderRoute> parser = PARSER;
        // A volatile read plus a second read under the class lock ensures only one parser is ever
        // stored.
        if (parser == null) {
          synchronized (OrderRoute.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderRoute>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final OrderRoute DEFAULT_INSTANCE;
  static {
    OrderRoute defaultInstance = new OrderRoute();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderRoute.class, defaultInstance);
  }

  /**
   * Returns the instance registered in the static block; the Builder starts from it.
   */
  static OrderRoute getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderRoute> PARSER;

}
