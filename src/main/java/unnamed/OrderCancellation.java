/*
 * Represents a five-field protobuf-lite message that parseFrom builds from bytes through the
 * runtime. The runtime learns the layout from dynamicMethod and writes the private fields by name.
 * getReason turns the stored reason number into a CancellationReason constant and falls back to
 * UNRECOGNIZED, while the other getters return their fields unchanged. DEFAULT_INSTANCE,
 * registered in the static block, is the template for parsing, for builders and for the lazily
 * created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrderCancellation extends
        GeneratedMessageLite<OrderCancellation, OrderCancellation.Builder> implements
        MessageLiteOrBuilder {
    private OrderCancellation() {
    }

    public static final int UID_FIELD_NUMBER = 1;
    public static final int OCCURRED_AT_FIELD_NUMBER = 2;
    public static final int REASON_FIELD_NUMBER = 3;
    public static final int IDENTIFICATION_URL_FIELD_NUMBER = 4;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    /**
     * Created on first use under double-checked locking; volatile publishes it safely to readers
     * that do not lock.
     */
    private static volatile Parser<OrderCancellation> PARSER;
    private String uid_ = "";
    /**
     * Kept as the raw wire number, not the enum, so a number CancellationReason does not define
     * still survives parsing.
     */
    private int reason_;
    private String identificationUrl_ = "";
    /**
     * No getter in this class reads this field; the runtime fills it by the name occurredAt_.
     */
    private long occurredAt_;
    private boolean requireDeliveryConfirmation_;

    public static OrderCancellation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Malformed or truncated input raises InvalidProtocolBufferException instead of returning
        // a message.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static OrderCancellation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public CancellationReason getReason() {
        CancellationReason result = CancellationReason.forNumber(reason_);
        // forNumber gives null for a number with no matching constant. For example, if reason_
        // holds such a number, result is null and UNRECOGNIZED is returned, so callers never
        // receive null.
        return result == null ? CancellationReason.UNRECOGNIZED : result;
    }

    public String getIdentificationUrl() {
        return identificationUrl_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrderCancellation();
            case NEW_BUILDER:
                return new OrderCancellation.Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are resolved by name when the schema is built.
                Object[] objects = new Object[]{"uid_", "occurredAt_", "reason_", "identificationUrl_", "requireDeliveryConfirmation_"};
                String info =
                        "\0\5\0\0\1\147\5\0\0\0\1\u0208\2\2\3\14\4\u0208\147\7";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<OrderCancellation> parser = PARSER;
                if (parser == null) {
                    synchronized (OrderCancellation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Constant 1 marks every instance as initialized, which is why the SET case below
                // has nothing to record.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final OrderCancellation DEFAULT_INSTANCE = new OrderCancellation();

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in source order.
        GeneratedMessageLite.registerDefaultInstance(OrderCancellation.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<OrderCancellation, OrderCancellation.Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(OrderCancellation.getDefaultInstance());
        }
    }
}
