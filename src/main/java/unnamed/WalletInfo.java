/*
 * Holds wallet information as a lite protocol buffer message with a wallet id, a confirmation flag
 * and a uid. parseFrom decodes a byte array against the default instance with the field layout
 * from dynamicMethod, and the getters return the decoded values. The strings default to empty and
 * the flag to false, which is what a getter returns when the bytes carry no value for that field.
 * The static block creates and registers the default instance before anything can use it.
 */
package unnamed;

public final class WalletInfo extends com.google.protobuf.GeneratedMessageLite<WalletInfo, WalletInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final WalletInfo DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<WalletInfo> PARSER = null;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Field numbers 1, 103 and 1002 are the wire tags for the wallet id, the flag and the uid.
     */
    public static final int WALLET_ID_FIELD_NUMBER = 1;
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";
    private String walletId_ = "";

    private WalletInfo() {
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new WalletInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names must follow the layout's field order: wallet id, flag, then uid.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\u03ea\3\0\0\0\1\u0208\147\7\u03ea\u0208", new Object[]{"walletId_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile read, then the recheck under the class lock, give one shared parser
                // even when first calls race.
                com.google.protobuf.Parser<WalletInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (WalletInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so no parse is rejected for missing fields.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new WalletInfo();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(WalletInfo.class, DEFAULT_INSTANCE);
    }

    public static WalletInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException for malformed input; an empty array gives a
        // message with an empty wallet id and uid and a false flag.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    public String getWalletId() {
        return this.walletId_;
    }

    static WalletInfo defaultInstance() {
        // The Builder constructor starts from this shared instance, which the base builder copies
        // before any change.
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<WalletInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(WalletInfo.defaultInstance());
        }
    }
}
