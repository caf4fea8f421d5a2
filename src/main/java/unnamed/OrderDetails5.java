/*
 * Carries an order id, an order type, a delivery-confirmation flag and a uid as a protobuf lite
 * message that is read from bytes with parseFrom. The type is kept as a raw int and is turned into
 * an OrderType only when getType is called, so numbers unknown to OrderType survive parsing. The
 * runtime builds and fills instances through dynamicMethod. It uses the field names listed there
 * and the default instance registered in the static block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf lite message with an order id, an order type, a delivery
 * confirmation flag and the uid of the message.
 */
public final class OrderDetails5 extends
        GeneratedMessageLite<
                OrderDetails5, OrderDetails5.Builder> implements
        MessageLiteOrBuilder {
    private OrderDetails5() {
        // Strings start empty rather than null. type_ and the flag keep their Java defaults of 0
        // and false.
        orderId_ = "";
        uid_ = "";
    }

    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private String orderId_;

    public String getOrderId() {
        return orderId_;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Raw wire number of the order type, kept as an int so that unknown values are not lost.
     */
    private int type_;

    /**
     * Maps type_ through OrderType.forNumber. When that returns null, as it does for a number it
     * does not know, UNRECOGNIZED is returned instead of null.
     */
    public OrderType getType() {
        OrderType result = OrderType.forNumber(type_);
        return result == null ? OrderType.UNRECOGNIZED : result;
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }

    static OrderDetails5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to the runtime, with the default instance as the template. Malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static OrderDetails5 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    // Hooks used by the protobuf lite runtime to build, describe and parse this message
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderDetails5();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names must match the declared fields, since the runtime finds the fields
                // by name.
                Object[] objects = new Object[]{"orderId_", "type_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\4\0\0\1\u03ea\4\0\0\0\1\u0208\2\14\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OrderDetails5> parser = PARSER;
                // Builds the parser lazily under the class lock. The volatile field makes the
                // finished parser visible to other threads.
                if (parser == null) {
                    synchronized (OrderDetails5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OrderDetails5, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final OrderDetails5 DEFAULT_INSTANCE;

    static {
        OrderDetails5 defaultInstance = new OrderDetails5();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OrderDetails5.class, defaultInstance);
    }

    private static volatile Parser<OrderDetails5> PARSER;
}
