/*
 * Holds one point of a guarantee bonus as a protobuf lite message: a count of completed orders and
 * an earnings amount. parseFrom hands bytes to the runtime, which builds an instance through
 * dynamicMethod and fills the private fields by the names listed there. The two getters then
 * return those values, with zero for any field absent from the input. The default instance
 * registered in the static block backs both the builder and the lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GuaranteeBonusMilestone extends
        GeneratedMessageLite<GuaranteeBonusMilestone, GuaranteeBonusMilestone.Builder> implements
        MessageLiteOrBuilder {
    private GuaranteeBonusMilestone() {

    }

    /**
     * Wire field numbers 1 and 2. Changing either one breaks reading of data that is already
     * encoded.
     */
    public static final int ORDER_COMPLETED_FIELD_NUMBER = 1;
    /**
     * A 32-bit count that stays zero when the input omits it.
     */
    private int orderCompleted_;

    public int getOrderCompleted() {
        return orderCompleted_;
    }

    public static final int GUARANTEE_EARNINGS_AMOUNT_FIELD_NUMBER = 2;
    /**
     * A 64-bit amount that stays zero when the input omits it.
     */
    private long guaranteeEarningsAmount_;

    public long getGuaranteeEarningsAmount() {
        return guaranteeEarningsAmount_;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed bytes. An empty array parses to a message
     * with both fields at zero.
     */
    public static GuaranteeBonusMilestone parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GuaranteeBonusMilestone getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<GuaranteeBonusMilestone, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GuaranteeBonusMilestone();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // These names must match the private fields exactly, because the runtime finds the
                // fields by name. Their order must also stay in step with the info string.
                Object[] objects = new Object[]{"orderCompleted_", "guaranteeEarningsAmount_"};
                String info = "\0\2\0\0\1\2\2\0\0\0\1\4\2\2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Creates the parser lazily under the class lock. The volatile field publishes it,
                // so every caller ends up with the same instance.
                Parser<GuaranteeBonusMilestone> parser = PARSER;
                if (parser == null) {
                    synchronized (GuaranteeBonusMilestone.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<GuaranteeBonusMilestone>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // There are no required fields, so this always reports initialized and ignores the set
            // request.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final GuaranteeBonusMilestone DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GuaranteeBonusMilestone();
        GeneratedMessageLite.registerDefaultInstance(GuaranteeBonusMilestone.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<GuaranteeBonusMilestone> PARSER;
}
