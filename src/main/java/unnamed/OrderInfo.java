/*
 * Carries the details of one order as a protobuf lite message: distance, pickup time, payment,
 * product and ride conditions, surge multiplier, rider, comment, price, route, product, delivery,
 * deferral and order id. Message-typed getters fall back to the type's default instance when the
 * field is unset, lists start empty, and rider presence is read from bitField0_. dynamicMethod
 * gives the runtime new instances, builders, the field layout, the shared default instance and a
 * lazily created parser.
 */
package unnamed;

public final  class OrderInfo extends
    com.google.protobuf.GeneratedMessageLite<
        OrderInfo, OrderInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private OrderInfo() {
    // Lists start as empty protobuf lists and strings as empty strings, so none of these fields is
    // null on a new or default message.
    productConditions_ = emptyProtobufList();
    comment_ = "";
    orderPriceCurrency_ = "";
    rideConditions_ = emptyProtobufList();
    orderUid_ = "";
  }
  /**
   * Presence bits for the fields that track presence; hasRider reads bit 0x00000010.
   */
  private int bitField0_;
  public static final int DISTANCE_FIELD_NUMBER = 2;
  private int distance_;

  public static final int PICKUP_TIME_FIELD_NUMBER = 3;
  private long pickupTime_;
  public long getPickupTime() {
    return pickupTime_;
  }

  public static final int PAYMENTS_FIELD_NUMBER = 4;
  private PaymentInfo payments_;
  public PaymentInfo getPayments() {
    // A null payments_ means unset, and the default PaymentInfo is returned instead, so callers
    // never get null but cannot tell unset from empty this way.
    return payments_ == null ? PaymentInfo.getDefaultInstance() : payments_;
  }

  public static final int PRODUCT_CONDITIONS_FIELD_NUMBER = 5;
  private com.google.protobuf.Internal.ProtobufList<NamedData> productConditions_;

  public static final int SURGE_MULTIPLIER_FIELD_NUMBER = 6;
  private float surgeMultiplier_;
  public float getSurgeMultiplier() {
    return surgeMultiplier_;
  }

  public static final int RIDER_FIELD_NUMBER = 7;
  private DriverRating rider_;
  public boolean hasRider() {
    // Rider presence is judged by this bit rather than by rider_ being null; the mask has to match
    // the bit the runtime assigns to this field.
    return ((bitField0_ & 0x00000010) != 0);
  }

  public static final int COMMENT_FIELD_NUMBER = 8;
  private java.lang.String comment_;

  public static final int ORDER_PRICE_AMOUNT_FIELD_NUMBER = 9;
  private long orderPriceAmount_;
  public long getOrderPriceAmount() {
    return orderPriceAmount_;
  }

  public static final int ORDER_PRICE_CURRENCY_FIELD_NUMBER = 10;
  private java.lang.String orderPriceCurrency_;
  public java.lang.String getOrderPriceCurrency() {
    return orderPriceCurrency_;
  }

  public static final int ROUTE_FIELD_NUMBER = 11;
  private RouteInfo route_;
  public RouteInfo getRoute() {
    return route_ == null ? RouteInfo.getDefaultInstance() : route_;
  }

  public static final int PRODUCT_FIELD_NUMBER = 12;
  private ProductSpec product_;
  public ProductSpec getProduct() {
    return product_ == null ? ProductSpec.getDefaultInstance() : product_;
  }

  public static final int RIDE_CONDITIONS_FIELD_NUMBER = 13;
  private com.google.protobuf.Internal.ProtobufList<CodeComment> rideConditions_;
  public java.util.List<CodeComment> getRideConditionsList() {
    // Returns the backing list itself, not a copy.
    return rideConditions_;
  }

  public static final int DELIVERY_FIELD_NUMBER = 14;
  private RecipientAddress delivery_;
  public RecipientAddress getDelivery() {
    return delivery_ == null ? RecipientAddress.getDefaultInstance() : delivery_;
  }

  public static final int DEFERRED_ORDER_FIELD_NUMBER = 15;
  private DeferredOrder deferredOrder_;

  public static final int ORDER_UID_FIELD_NUMBER = 91;
  private java.lang.String orderUid_;
  public java.lang.String getOrderUid() {
    return orderUid_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
              OrderInfo, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(OrderInfo.defaultInstance());
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Each repeated message field's name is followed by its element class (NamedData,
          // CodeComment) so the runtime can create list entries; the order must follow the layout
          // in info.
          java.lang.Object[] objects = new Object[]{"bitField0_", "distance_", "pickupTime_", "payments_", "productConditions_", NamedData.class, "surgeMultiplier_", "rider_", "comment_", "orderPriceAmount_", "orderPriceCurrency_", "route_", "product_", "rideConditions_", CodeComment.class, "delivery_", "deferredOrder_", "orderUid_"};
          java.lang.String info = "\0\17\0\1\2\133\17\0\2\0\2\4\3\2\4\11\5\33\6\1\7\u1009\4\10\u0208\11\2\12\u0208\13\11\14\11\15\33\16\11\17\11\133\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderInfo> parser = PARSER;
        // Same double-checked locking as the other messages: at most one parser is stored in the
        // volatile PARSER.
        if (parser == null) {
          synchronized (OrderInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderInfo>(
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


  private static final OrderInfo DEFAULT_INSTANCE;
  static {
    OrderInfo defaultInstance = new OrderInfo();
    DEFAULT_INSTANCE = defaultInstance;
    // Registers the default instance so the runtime can find it by class before any parse or
    // build.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderInfo.class, defaultInstance);
  }

  /**
   * Package-level twin of getDefaultInstance, used by the Builder constructor; both return the
   * same object.
   */
  static OrderInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static OrderInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderInfo> PARSER;

}
