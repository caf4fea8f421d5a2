/*
 * Records a rejection as a lite protocol buffer message with a rejection type, an order uid, a
 * confirmation flag and a uid. parseFrom decodes bytes against the default instance, using the
 * field layout returned by dynamicMethod. The rejection type is stored as a raw int and mapped to
 * OrderIdleRejectionType only when getRejectionType is called, with unknown numbers reported as
 * UNRECOGNIZED. The other getters return stored values unchanged.
 */
package unnamed;

public final class RejectionRecord extends com.google.protobuf.GeneratedMessageLite<RejectionRecord, RejectionRecord.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final RejectionRecord DEFAULT_INSTANCE;
    public static final int ORDER_UID_FIELD_NUMBER = 91;
    private static volatile com.google.protobuf.Parser<RejectionRecord> PARSER = null;
    public static final int REJECTION_TYPE_FIELD_NUMBER = 2;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Kept as the raw wire number, starting at 0; getRejectionType converts it on each call.
     */
    private int rejectionType_;
    private boolean requireDeliveryConfirmation_;
    /**
     * Both uids default to the empty string, and the flag defaults to false.
     */
    private String orderUid_ = "";
    private String uid_ = "";

    private RejectionRecord() {
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RejectionRecord();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names must match the layout's field order: type, order uid, flag, uid.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\2\u03ea\4\0\0\0\2\14\133\u0208\147\7\u03ea\u0208", new Object[]{"rejectionType_", "orderUid_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created on first request only; the recheck under the lock keeps a single stored
                // parser.
                com.google.protobuf.Parser<RejectionRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (RejectionRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so parsing never fails an initialization check.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // This must run before parseFrom, which parses against DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new RejectionRecord();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RejectionRecord.class, DEFAULT_INSTANCE);
    }

    static RejectionRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RejectionRecord parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException for malformed bytes; an empty array gives all
        // defaults, with a type number of 0.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public OrderIdleRejectionType getRejectionType() {
        OrderIdleRejectionType result = OrderIdleRejectionType.forNumber(this.rejectionType_);
        // For example, a stored number that forNumber does not know gives null, which is replaced
        // by UNRECOGNIZED, so this getter never returns null.
        return result == null ? OrderIdleRejectionType.UNRECOGNIZED : result;
    }

    public String getOrderUid() {
        return this.orderUid_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RejectionRecord, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(RejectionRecord.defaultInstance());
        }
    }
}
