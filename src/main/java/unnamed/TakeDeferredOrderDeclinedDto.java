/*
 * Protobuf-lite message with a string order uid, a reason stored as a raw number and read back as
 * TakeDeferredOrderDeclinedReason, a delivery-confirmation flag and a string uid. It uses the same
 * field numbers 1, 2, 103 and 1002 as OrderStatusReminderDto. parseFrom passes bytes with
 * DEFAULT_INSTANCE to GeneratedMessageLite. The runtime then calls dynamicMethod for blank
 * instances, the field layout and a shared, lazily built parser. DEFAULT_INSTANCE is created and
 * registered in the static initializer before any of those paths can run.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TakeDeferredOrderDeclinedDto extends
        GeneratedMessageLite<TakeDeferredOrderDeclinedDto, TakeDeferredOrderDeclinedDto.Builder> implements
        MessageLiteOrBuilder {
    private TakeDeferredOrderDeclinedDto() {
        // The strings start empty, never null, so getOrderUid and getUid return a non-null value
        // when a field is absent.
        orderUid_ = "";
        uid_ = "";
    }

    public static final int ORDER_UID_FIELD_NUMBER = 1;
    private String orderUid_;

    public String getOrderUid() {
        return orderUid_;
    }

    public static final int REASON_FIELD_NUMBER = 2;
    /**
     * Stored as a plain int and converted on each getReason call.
     */
    private int reason_;

    public TakeDeferredOrderDeclinedReason getReason() {
        // A number that forNumber does not recognize gives null, and this getter turns that null
        // into UNRECOGNIZED. Callers therefore never get null from it.
        TakeDeferredOrderDeclinedReason result = TakeDeferredOrderDeclinedReason.forNumber(reason_);
        return result == null ? TakeDeferredOrderDeclinedReason.UNRECOGNIZED : result;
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

    public static TakeDeferredOrderDeclinedDto parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes do not form a valid encoding of
        // this message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TakeDeferredOrderDeclinedDto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<TakeDeferredOrderDeclinedDto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            // Every builder starts from the shared DEFAULT_INSTANCE, so that instance has to exist
            // before any builder is made.
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TakeDeferredOrderDeclinedDto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Each name must match a private field exactly, because the runtime binds the
                // entries by name. Renaming a field without updating this array breaks parsing.
                Object[] objects = new Object[]{"orderUid_", "reason_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\4\0\0\1\u03ea\4\0\0\0\1\u0208\2\14\147\7\u03ea\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<TakeDeferredOrderDeclinedDto> parser = PARSER;
                // The volatile PARSER is read once into a local. A thread that sees null locks the
                // class and re-checks, so only one parser is built and then shared.
                if (parser == null) {
                    synchronized (TakeDeferredOrderDeclinedDto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<TakeDeferredOrderDeclinedDto>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 marks every instance as initialized, so no required-field check
                // runs.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Reached for any MethodToInvoke value that none of the cases above handles.
        throw new UnsupportedOperationException();
    }

    private static final TakeDeferredOrderDeclinedDto DEFAULT_INSTANCE;

    static {
        // Runs once when the class loads. It must precede any use of getDefaultInstance,
        // parseFrom, Builder or the parser, since each one starts from this instance.
        DEFAULT_INSTANCE = new TakeDeferredOrderDeclinedDto();
        GeneratedMessageLite.registerDefaultInstance(TakeDeferredOrderDeclinedDto.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<TakeDeferredOrderDeclinedDto> PARSER;
}
