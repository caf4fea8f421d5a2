/*
 * Carries an order rejection as a protobuf-lite message: a rejection type number, an order id, a
 * delivery-confirmation flag and an id. parseFrom passes the bytes and the shared default instance
 * to the runtime, which calls back into dynamicMethod for a new instance, the field layout and the
 * parser. getRejectionType turns the stored number into a RejectionType2 constant and falls back
 * to UNRECOGNIZED, so that getter never returns null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderRejection2 extends GeneratedMessageLite<OrderRejection2, OrderRejection2.Builder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1002;
    public static final int ORDER_ID_FIELD_NUMBER = 91;
    public static final int REJECTION_TYPE_FIELD_NUMBER = 1;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private static final OrderRejection2 DEFAULT_INSTANCE;
    private static volatile Parser<OrderRejection2> PARSER;
    /**
     * Kept as the raw wire number; conversion to RejectionType2 happens only when getRejectionType
     * is called.
     */
    private int rejectionType_;
    private boolean requireDeliveryConfirmation_;
    /**
     * Both strings start as "" so the getters on the default instance return empty text rather
     * than null.
     */
    private String orderId_ = "";
    private String id_ = "";

    private OrderRejection2() {
    }

    public RejectionType2 getRejectionType() {
        RejectionType2 rejectionType = RejectionType2.forNumber(this.rejectionType_);
        // Example: when rejectionType_ holds a number that forNumber does not map, forNumber
        // returns null and this getter substitutes UNRECOGNIZED.
        return rejectionType == null ? RejectionType2.UNRECOGNIZED : rejectionType;
    }

    // Hooks the protobuf-lite runtime calls for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OrderRejection2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The names must stay in step with the layout string that precedes them, so
                // reordering the array or renaming a field changes what the runtime binds.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\u03ea\4\0\0\0\1\14\133\u0208\147\7\u03ea\u0208", new Object[]{"rejectionType_", "orderId_", "requireDeliveryConfirmation_", "id_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return OrderRejection2.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile field is read once without locking; only a null result takes the
                // lock and re-checks, so at most one parser is ever stored.
                Parser parser = OrderRejection2.PARSER;
                if (parser == null) {
                    synchronized (OrderRejection2.class) {
                        parser = OrderRejection2.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(OrderRejection2.DEFAULT_INSTANCE);
                            OrderRejection2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1, so the runtime never runs a required-field check on this message.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static OrderRejection2 defaultInstance() {
        return OrderRejection2.DEFAULT_INSTANCE;
    }

    public static OrderRejection2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed input surfaces as InvalidProtocolBufferException from the runtime instead of
        // as a partly filled message.
        return GeneratedMessageLite.parseFrom(OrderRejection2.DEFAULT_INSTANCE, data);
    }

    public String getId() {
        return id_;
    }

    public String getOrderId() {
        return orderId_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    static {
        // This block sits below the methods but still runs during class initialization, before any
        // outside call to parseFrom or to the Builder, so DEFAULT_INSTANCE is already set when
        // they use it.
        OrderRejection2 instance = new OrderRejection2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OrderRejection2.class, instance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderRejection2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(OrderRejection2.defaultInstance());
        }
    }
}
