/*
 * Carries an order cancellation as an immutable protobuf lite message: the order uid, a reason
 * from AcceptOfferRejectReason, a delivery-confirmation flag and a uid. parseFrom hands bytes to
 * the runtime with the default instance as prototype. The runtime then calls dynamicMethod for a
 * mutable instance, the field layout and the shared parser, and fills the private fields. The
 * getters read what parsing stored, and an unknown reason number is mapped to UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderCancellation2 extends GeneratedMessageLite<OrderCancellation2, OrderCancellation2.Builder> implements MessageLiteOrBuilder {
    /**
     * Tags 103 and 1002 recur in the other message classes here, which keeps the confirmation flag
     * and the uid at the same tags across them.
     */
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private static volatile Parser<OrderCancellation2> PARSER = null;
    public static final int REASON_FIELD_NUMBER = 2;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final OrderCancellation2 DEFAULT_INSTANCE = new OrderCancellation2();
    /**
     * This holds the raw wire number, so a reason unknown to AcceptOfferRejectReason is kept
     * rather than rejected.
     */
    private int reason_;
    private boolean requireDeliveryConfirmation_;
    private String orderUid_ = "";
    private String uid_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(OrderCancellation2.class, DEFAULT_INSTANCE);
    }

    private OrderCancellation2() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderCancellation2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The name array must list the private fields in the order the encoded layout
                // expects, or the values will be written into the wrong fields.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\2\u03ea\4\0\0\0\2\14\133\u0208\147\7\u03ea\u0208", new Object[]{"reason_", "orderUid_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The parser is created once under the class lock; the volatile field and the
                // second null check keep concurrent first calls from racing.
                Parser<OrderCancellation2> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderCancellation2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message has no required fields, so it always counts as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static OrderCancellation2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OrderCancellation2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException, while empty input gives the
        // default reason number 0, an empty order uid and false.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getOrderUid() {
        return this.orderUid_;
    }

    public AcceptOfferRejectReason getReason() {
        // A null from forNumber, meaning a number the enum does not declare, becomes UNRECOGNIZED.
        // For example, a stored 999 reads as UNRECOGNIZED when no constant has that number.
        AcceptOfferRejectReason result = AcceptOfferRejectReason.forNumber(this.reason_);
        return result == null ? AcceptOfferRejectReason.UNRECOGNIZED : result;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderCancellation2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // The builder is seeded with the shared default instance, like every other message
            // here.
            super(OrderCancellation2.defaultInstance());
        }
    }
}
