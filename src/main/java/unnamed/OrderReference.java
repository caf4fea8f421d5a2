/*
 * Holds a protobuf-lite order reference: an order id, a nested CourierOrderOffer, a confirmation
 * flag and a uid. Parsing through parseFrom or the cached parser fills the fields listed in the
 * schema, and getters turn absent values into defaults. The runtime uses dynamicMethod as its
 * single entry to create messages, builders, the schema and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderReference extends com.google.protobuf.GeneratedMessageLite<OrderReference, OrderReference.Builder> implements MessageLiteOrBuilder {
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    public static final int ORDER_INFO_FIELD_NUMBER = 2;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final OrderReference DEFAULT_INSTANCE = new OrderReference();
    private static volatile Parser<OrderReference> PARSER;
    private int bitField0_;
    private CourierOrderOffer orderInfo_;
    private boolean requireDeliveryConfirmation_;
    private String orderId_ = "";
    private String uid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<OrderReference, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(OrderReference.defaultInstance());
        }
    }

    private OrderReference() {
    }

    public String getOrderId() {
        return this.orderId_;
    }

    public CourierOrderOffer getOrderInfo() {
        // With no nested offer present, callers get CourierOrderOffer's default instance, so they
        // can read its fields without a null check.
        return this.orderInfo_ == null ? CourierOrderOffer.getDefaultInstance() : this.orderInfo_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    public static OrderReference parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed input throws InvalidProtocolBufferException. A valid but empty array gives a
        // message equal to the default instance.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static OrderReference defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderReference();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The nested field's name in the array lets the runtime find its slot. The array
                // order must match the encoded string, so edit both together.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\u03ea\4\0\0\0\1\u0208\2\11\147\7\u03ea\u0208", new Object[]{"orderId_", "orderInfo_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderReference> parser = PARSER;
                // Fast path without locking; the repeated read under the class lock makes sure
                // only one parser is ever stored.
                if (parser == null) {
                    synchronized (OrderReference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Fixed answer of 1: every instance counts as initialized, so the memoize setter
                // below does nothing.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance with the runtime so it can be found by class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OrderReference.class, DEFAULT_INSTANCE);
    }
}
