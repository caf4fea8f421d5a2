/*
 * Holds a protobuf-lite cash record: a long cash amount plus rider and order-item uid strings. It
 * has no parseFrom of its own, so decoding goes through the parser that dynamicMethod returns for
 * GET_PARSER. That parser, like the builder, starts from the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RiderCashRecord extends com.google.protobuf.GeneratedMessageLite<RiderCashRecord, RiderCashRecord.Builder> implements MessageLiteOrBuilder {
    public static final int CASH_AMOUNT_FIELD_NUMBER = 2;
    public static final int ORDER_ITEM_UID_FIELD_NUMBER = 93;
    public static final int RIDER_UID_FIELD_NUMBER = 91;
    private static final RiderCashRecord DEFAULT_INSTANCE = new RiderCashRecord();
    private static volatile Parser<RiderCashRecord> PARSER;
    /**
     * Defaults to 0, which is also what getCashAmount returns when the field was absent from
     * parsed data.
     */
    private long cashAmount_;
    private String riderUid_ = "";
    private String orderItemUid_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RiderCashRecord, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // Private: builders come from the NEW_BUILDER case of dynamicMethod and start from the
            // default instance.
            super(RiderCashRecord.defaultInstance());
        }
    }

    private RiderCashRecord() {
    }

    public long getCashAmount() {
        return this.cashAmount_;
    }

    public String getOrderItemUid() {
        return this.orderItemUid_;
    }

    public String getRiderUid() {
        return this.riderUid_;
    }

    static RiderCashRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RiderCashRecord();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The three names must appear in the order the encoded string lists the fields, so
                // the string and the array change together.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\2\135\3\0\0\0\2\2\133\u0208\135\u0208", new Object[]{"cashAmount_", "riderUid_", "orderItemUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RiderCashRecord> parser = PARSER;
                // Checks PARSER twice, outside and inside the lock, so concurrent first calls
                // still produce one shared parser.
                if (parser == null) {
                    synchronized (RiderCashRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers DEFAULT_INSTANCE, already assigned by the earlier field initializer, for
        // lookup by class.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RiderCashRecord.class, DEFAULT_INSTANCE);
    }
}
