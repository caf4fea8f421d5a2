/*
 * Represents a request about an order, carrying an order uid, a user uid, a decline reason enum
 * and a delivery-confirmation flag, under field numbers 91, 1002, 2 and 103. parseFrom turns raw
 * bytes into an instance by passing DEFAULT_INSTANCE to the runtime. The runtime then calls
 * dynamicMethod for a mutable instance and the field metadata, and fills the private fields.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderReasonRequest extends
    GeneratedMessageLite<
        OrderReasonRequest, OrderReasonRequest.Builder> implements
    MessageLiteOrBuilder {
  /**
   * Both uid strings start empty so their getters never return null; reason_ starts at 0 and the
   * flag starts false.
   */
  private OrderReasonRequest() {
    orderUid_ = "";
    uid_ = "";
  }
  /**
   * Higher field numbers need longer tags: field 91 with a string gives (91 << 3) | 2 = 730, two
   * varint bytes, and field 1002 gives 8018, also two bytes, while field 2 needs only one.
   */
  public static final int ORDER_UID_FIELD_NUMBER = 91;
  private String orderUid_;
  /**
   * @return The orderUid.
   */
  public String getOrderUid() {
    return orderUid_;
  }

  public static final int UID_FIELD_NUMBER = 1002;
  private String uid_;
  /**
   * @return The uid.
   */
  public String getUid() {
    return uid_;
  }

  public static final int REASON_FIELD_NUMBER = 2;
  private int reason_;
  /**
   * @return The reason, or UNRECOGNIZED for an unknown wire value.
   */
  public TakeBroadcastDeclineReason getReason() {
    // reason_ holds the raw wire number. A value that TakeBroadcastDeclineReason does not define,
    // for example 99, makes forNumber return null, and the getter then reports UNRECOGNIZED.
    TakeBroadcastDeclineReason result = TakeBroadcastDeclineReason.forNumber(reason_);
    return result == null ? TakeBroadcastDeclineReason.UNRECOGNIZED : result;
  }

  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  /**
   * @return The requireDeliveryConfirmation.
   */
  public boolean getRequireDeliveryConfirmation() {
    return requireDeliveryConfirmation_;
  }

  /**
   * Malformed or truncated bytes raise InvalidProtocolBufferException instead of returning a
   * partly filled message.
   */
  public static OrderReasonRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderReasonRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The array lists fields in ascending field-number order, reason_ (2), orderUid_ (91),
          // requireDeliveryConfirmation_ (103) and uid_ (1002), not in declaration order.
          Object[] objects = new Object[]{"reason_", "orderUid_", "requireDeliveryConfirmation_", "uid_"};
          String info =
              "\0\4\0\0\2\u03ea\4\0\0\0\2\14\133\u0208\147\7\u03ea\u0208";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<OrderReasonRequest> parser = PARSER;
        if (parser == null) {
          synchronized (OrderReasonRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderReasonRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        // The same parser instance serves every later call.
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


  private static final OrderReasonRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OrderReasonRequest();
    GeneratedMessageLite.registerDefaultInstance(
        OrderReasonRequest.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<OrderReasonRequest> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        OrderReasonRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static OrderReasonRequest defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
}
