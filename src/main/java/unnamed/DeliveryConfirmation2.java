/*
 * Carries a confirmation flag and a uid as a lite protocol buffer message that callers fill
 * through its Builder. newBuilder asks the shared default instance for a builder. Each setUid call
 * first lets the base builder copy its instance, then goes through assignUid to writeUid, which
 * rejects null and stores the string. dynamicMethod answers the runtime's requests for new
 * instances, builders, the field layout and a lazily created parser.
 */
package unnamed;

public final class DeliveryConfirmation2 extends com.google.protobuf.GeneratedMessageLite<DeliveryConfirmation2, DeliveryConfirmation2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final DeliveryConfirmation2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<DeliveryConfirmation2> PARSER = null;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";

    private DeliveryConfirmation2() {
    }

    private void writeUid(String value) {
        // getClass throws NullPointerException for a null value, so uid_ never becomes null; an
        // empty string is accepted.
        value.getClass();
        this.uid_ = value;
    }

    /**
     * This static bridge lets the nested Builder reach the private writer on the instance it
     * holds.
     */
    static void assignUid(DeliveryConfirmation2 instance, String value) {
        instance.writeUid(value);
    }

    /**
     * The Builder constructor seeds itself from this shared, unmodified instance.
     */
    static DeliveryConfirmation2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DeliveryConfirmation2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The two names must match the order of fields in the encoded layout; changing
                // either side alone misroutes the flag and the uid.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\147\u03ea\2\0\0\0\147\7\u03ea\u0208", new Object[]{"requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation: the volatile read plus the recheck under the class
                // lock leave exactly one stored parser.
                com.google.protobuf.Parser<DeliveryConfirmation2> parser = PARSER;
                if (parser == null) {
                    synchronized (DeliveryConfirmation2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers initialized, so no build or parse is refused for missing fields.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        // createBuilder on the default instance leads to the NEW_BUILDER case above, which is why
        // the cast to this Builder holds.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DEFAULT_INSTANCE = new DeliveryConfirmation2();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DeliveryConfirmation2.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DeliveryConfirmation2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setUid(String value) {
            // copyOnWrite must come first: it gives the builder its own mutable copy, so the
            // shared default instance and any message built earlier stay unchanged.
            copyOnWrite();
            DeliveryConfirmation2.assignUid(this.instance, value);
            return this;
        }

        private Builder() {
            super(DeliveryConfirmation2.defaultInstance());
        }
    }
}
