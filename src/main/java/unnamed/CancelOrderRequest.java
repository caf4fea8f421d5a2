/*
 * Defines an immutable protobuf-lite message that holds a reason number, an order identifier
 * string, a boolean flag and a second identifier string, and exposes them through read-only
 * getters. The protobuf runtime drives the class through dynamicMethod, asking it for new
 * instances, a builder, the schema built from the field names, and a shared parser. The static
 * block must run before any of that happens, because the builder, the parser and parseFrom all
 * start from DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CancelOrderRequest extends
        GeneratedMessageLite<
                CancelOrderRequest,
                CancelOrderRequest.Builder> implements MessageLiteOrBuilder {

    private static final CancelOrderRequest DEFAULT_INSTANCE;
    private static volatile Parser<CancelOrderRequest> PARSER;

    /**
     * The field numbers are sparse (2, 91, 103, 1002) and are the wire tags, so they must stay
     * unchanged for data that was already encoded to decode into the same fields.
     */
    public static final int REASON_FIELD_NUMBER = 2;
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;

    public String getOrderUid() {
        return orderUid_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getUid() {
        return uid_;
    }

    private boolean requireDeliveryConfirmation_;
    private String orderUid_ = "";
    /**
     * Holds the raw enum number rather than an enum constant, so a number that
     * TakeDeferredOrderDeclinedReason does not know is kept as it was parsed.
     */
    private int reason_;
    private String uid_ = "";

    public TakeDeferredOrderDeclinedReason getReason() {
        // forNumber yields null for a number with no matching constant, and the fallback below
        // turns that into UNRECOGNIZED, so callers never receive null.
        TakeDeferredOrderDeclinedReason result = TakeDeferredOrderDeclinedReason.forNumber(reason_);
        return result == null ? TakeDeferredOrderDeclinedReason.UNRECOGNIZED
                : result;
    }

    private CancelOrderRequest() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CancelOrderRequest();
            }
            case NEW_BUILDER: {
                return new CancelOrderRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names must match the private fields exactly, and they stay paired with the
                // info string by position, so reordering one without the other binds data to the
                // wrong fields.
                Object[] objects = new Object[]{"reason_", "orderUid_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\4\0\0\2\u03ea\4\0\0\0\2\14\133\u0208\147\7\u03ea\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the volatile read skips the lock once PARSER is
                // set, and the second read inside the lock stops two threads from each creating a
                // parser.
                Parser<CancelOrderRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CancelOrderRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<CancelOrderRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, so initialization checks never fail,
                // and the SET case below has nothing to store.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value not handled above is rejected here.
        throw new UnsupportedOperationException();
    }

    static CancelOrderRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CancelOrderRequest,
                    CancelOrderRequest.Builder> implements MessageLiteOrBuilder {

        private Builder() {
            super(defaultInstance());
        }

    }

    public static CancelOrderRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes, while an empty array gives a
        // message with empty strings, false and reason number 0.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Registering the instance lets the runtime look up the default by class, and this must
        // finish before the builder or parser uses DEFAULT_INSTANCE.
        CancelOrderRequest instance = new CancelOrderRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(
                CancelOrderRequest.class, instance);
    }
}
