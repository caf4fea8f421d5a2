/*
 * Protobuf-lite message with seven fields, numbered 1 to 7: three string ids, a RangeLimits
 * lifetime, an enum status kept as its raw number, a GuaranteeBonusProgress and a boolean. The
 * runtime drives creation, building and parsing through dynamicMethod, using the one registered
 * DEFAULT_INSTANCE as its template.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WalletProgram extends
        GeneratedMessageLite<WalletProgram, WalletProgram.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Strings start empty rather than null, so the three string getters never return null on a
     * default or partly filled message.
     */
    private WalletProgram() {
        id_ = "";
        programId_ = "";
        walletId_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;

    public String getId() {
        return id_;
    }

    public static final int PROGRAM_ID_FIELD_NUMBER = 2;
    private String programId_;

    public String getProgramId() {
        return programId_;
    }

    public static final int WALLET_ID_FIELD_NUMBER = 3;
    private String walletId_;

    public String getWalletId() {
        return walletId_;
    }

    public static final int LIFE_TIME_FIELD_NUMBER = 4;
    private RangeLimits lifeTime_;

    public RangeLimits getLifeTime() {
        // An unset message field is null here; the getter returns the shared default instance
        // instead, so callers can chain calls without null checks.
        return lifeTime_ == null ? RangeLimits.getDefaultInstance() : lifeTime_;
    }

    public static final int STATUS_FIELD_NUMBER = 5;
    /**
     * Kept as the raw number so that values with no enum constant survive parsing; getStatus maps
     * them to UNRECOGNIZED.
     */
    private int status_;

    public GuaranteeBonusParticipantStatus getStatus() {
        GuaranteeBonusParticipantStatus result = GuaranteeBonusParticipantStatus.forNumber(status_);
        return result == null ? GuaranteeBonusParticipantStatus.UNRECOGNIZED : result;
    }

    public static final int PROGRESS_FIELD_NUMBER = 6;
    private GuaranteeBonusProgress progress_;

    public GuaranteeBonusProgress getProgress() {
        return progress_ == null ? GuaranteeBonusProgress.getDefaultInstance() : progress_;
    }

    public static final int IS_RELEVANT_FIELD_NUMBER = 7;
    private boolean isRelevant_;

    public boolean getIsRelevant() {
        return isRelevant_;
    }

    public static WalletProgram parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
        // message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WalletProgram getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<WalletProgram, Builder> implements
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
                return new WalletProgram();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // The runtime binds these field names to the info string in field-number order, so
                // renaming a field or reordering this list breaks parsing and serialisation.
                Object[] objects = new Object[]{"id_", "programId_", "walletId_", "lifeTime_", "status_", "progress_", "isRelevant_"};
                String info = "\0\7\0\0\1\7\7\0\0\0\1\u0208\2\u0208\3\u0208\4\11\5\14\6\11\7\7";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<WalletProgram> parser = PARSER;
                // Double-checked locking: the volatile PARSER is read once outside the lock and
                // again inside it, so concurrent first calls create only one parser.
                if (parser == null) {
                    synchronized (WalletProgram.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<WalletProgram>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Initialization is reported as a constant 1 and set requests are ignored, so
                // every instance counts as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final WalletProgram DEFAULT_INSTANCE;

    static {
        // Registration must happen before the runtime asks for a default instance of this class,
        // which is why it runs in the static initializer.
        DEFAULT_INSTANCE = new WalletProgram();
        GeneratedMessageLite.registerDefaultInstance(WalletProgram.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<WalletProgram> PARSER;
}
