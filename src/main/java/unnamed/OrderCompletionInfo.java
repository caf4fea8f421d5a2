/*
 * Describes how an order was completed: a completion-reason enum, idle time and paid idle time in
 * seconds, idle and order costs as Money, payment info, a price breakdown, a dynamic
 * idle-coefficient flag, a float surge multiplier, identifiers, a delivery-confirmation flag and
 * an expiry time. Bytes are turned into an instance by parseFrom, which hands them to the protobuf
 * lite runtime. The runtime calls back into dynamicMethod for the field schema, new instances and
 * the parser. Message-typed getters fall back to their type's default instance, and an unknown
 * reason becomes UNRECOGNIZED, so no getter returns null.
 */
package unnamed;

public final class OrderCompletionInfo extends
        com.google.protobuf.GeneratedMessageLite<OrderCompletionInfo, OrderCompletionInfo.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  /**
   * The two string fields start empty. Numeric, boolean and enum fields keep Java's zero defaults,
   * and message fields stay null until they are set.
   */
  private OrderCompletionInfo() {
    orderUid_ = "";
    uid_ = "";
  }
  private int bitField0_;
  public static final int COMPLETION_REASON_FIELD_NUMBER = 2;
  private int completionReason_;
  /**
   * Причина завершения заказа
   *
   * @return The completionReason.
   */
  public OrderIdleCompletionReason getCompletionReason() {
    // forNumber returns null for a reason number with no constant, and that case is returned as
    // UNRECOGNIZED.
    OrderIdleCompletionReason result = OrderIdleCompletionReason.forNumber(completionReason_);
    return result == null ? OrderIdleCompletionReason.UNRECOGNIZED : result;
  }

  public static final int IDLE_TIME_SECONDS_FIELD_NUMBER = 3;
  private int idleTimeSeconds_;
  /**
   * Время простоя (в секундах)
   *
   * @return The idleTimeSeconds.
   */
  public int getIdleTimeSeconds() {
    // The plain int is returned as stored. This class does not check its range or relate it to
    // getPaidIdleTimeSeconds.
    return idleTimeSeconds_;
  }

  public static final int IDLE_COST_FIELD_NUMBER = 4;
  private Money idleCost_;
  /**
   * Стоимость простоя
   *
   * @return The idleCost.
   */
  public Money getIdleCost() {
    // An unset idle cost reads as Money's default instance. Callers cannot tell it from a
    // zero-valued Money through this getter.
    return idleCost_ == null ? Money.getDefaultInstance() : idleCost_;
  }

  public static final int ORDER_COST_FIELD_NUMBER = 5;
  private Money orderCost_;
  /**
   * Стоимость заказа
   *
   * @return The orderCost.
   */
  public Money getOrderCost() {
    // Same null-to-default fallback as getIdleCost.
    return orderCost_ == null ? Money.getDefaultInstance() : orderCost_;
  }

  public static final int PAYMENTS_FIELD_NUMBER = 6;
  private PaymentInfo payments_;
  /**
   * Информация об оплатах
   *
   * @return The payments.
   */
  public PaymentInfo getPayments() {
    // An unset payments field reads as PaymentInfo's default instance.
    return payments_ == null ? PaymentInfo.getDefaultInstance() : payments_;
  }

  public static final int DECOMPOSED_PRICE_FIELD_NUMBER = 7;
  private PaymentBreakdown decomposedPrice_;
  /**
   * Декомпозиция стоимости заказа
   *
   * @return The decomposedPrice.
   */
  public PaymentBreakdown getDecomposedPrice() {
    // An unset breakdown reads as PaymentBreakdown's default instance.
    return decomposedPrice_ == null ? PaymentBreakdown.getDefaultInstance() : decomposedPrice_;
  }

  public static final int PAID_IDLE_TIME_SECONDS_FIELD_NUMBER = 8;
  private int paidIdleTimeSeconds_;
  /**
   * Оплаченное время простоя (в секундах)
   *
   * @return The paidIdleTimeSeconds.
   */
  public int getPaidIdleTimeSeconds() {
    return paidIdleTimeSeconds_;
  }

  public static final int IS_DYNAMIC_IDLE_COEFFICIENT_ENABLED_FIELD_NUMBER = 9;
  private boolean isDynamicIdleCoefficientEnabled_;
  /**
   * Включение динамического коэффициента времени ожидания
   *
   * @return The isDynamicIdleCoefficientEnabled.
   */
  public boolean isDynamicIdleCoefficientEnabled() {
    return isDynamicIdleCoefficientEnabled_;
  }

  public static final int SURGE_MULTIPLIER_FIELD_NUMBER = 10;
  private float surgeMultiplier_;
  /**
   * Множитель спроса
   *
   * @return The surgeMultiplier.
   */
  public float getSurgeMultiplier() {
    // Returned as stored. When the field is unset it reads as 0.0f, so this class does not treat
    // an unset multiplier as 1.
    return surgeMultiplier_;
  }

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

  public static final int EXPIRE_AT_UTC_FIELD_NUMBER = 104;
  private long expireAtUtc_;
  /**
   * Время истечения (UTC)
   *
   * @return The expireAtUtc.
   */
  public long getExpireAtUtc() {
    // A raw long returned without conversion. When unset it reads as 0.
    return expireAtUtc_;
  }

  public static OrderCompletionInfo parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Parses the whole byte array against the default instance. Malformed input throws
    // InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderCompletionInfo, Builder> implements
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
        return new OrderCompletionInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Thirteen names in ascending field-number order: 2 through 10, then 91 (orderUid_),
          // 103, 104 and finally 1002 (uid_). That is why uid_ comes last although it is declared
          // before orderUid_. The info string's entries are paired with this order.
          Object[] objects = new Object[]{"completionReason_", "idleTimeSeconds_", "idleCost_", "orderCost_", "payments_", "decomposedPrice_", "paidIdleTimeSeconds_", "isDynamicIdleCoefficientEnabled_", "surgeMultiplier_", "orderUid_", "requireDeliveryConfirmation_", "expireAtUtc_", "uid_"};
          java.lang.String info = "\0\15\0\0\2\u03ea\15\0\0\0\2\14\3\4\4\11\5\11\6\11\7\11\10\4\11\7\12\1\133\u0208\147\7\150\2\u03ea\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Builds the parser at most once per stored value, using the volatile read plus a second
        // check under the class lock.
        com.google.protobuf.Parser<OrderCompletionInfo> parser = PARSER;
        if (parser == null) {
          synchronized (OrderCompletionInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderCompletionInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Every instance is reported as initialized, so parsing never fails an initialization check.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final OrderCompletionInfo DEFAULT_INSTANCE;
  static {
    // The default instance is set up and registered when the class loads. parseFrom, the builders
    // and the parser all use it.
    OrderCompletionInfo defaultInstance = new OrderCompletionInfo();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderCompletionInfo.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<OrderCompletionInfo> PARSER;
}
