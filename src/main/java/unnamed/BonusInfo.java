/*
 * Defines an immutable protobuf-lite message with an enrollment sub-message, a
 * delivery-confirmation flag and a uid string. Callers get instances from parseFrom. The protobuf
 * runtime calls dynamicMethod to get the shared default instance, new mutable instances, builders,
 * the field layout and the parser. The getters read the parsed fields directly. getBonus
 * substitutes the enrollment type's default when that field is unset, and hasBonus tells absence
 * apart from presence.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BonusInfo extends
        GeneratedMessageLite<BonusInfo, BonusInfo.Builder> implements
        MessageLiteOrBuilder {
    public static final int BONUS_FIELD_NUMBER = 1;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * Shared empty instance, registered in the static block so the runtime can look it up by
     * class. Builders and parsing start from it, so it must never be mutated.
     */
    private static final BonusInfo DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<BonusInfo> PARSER;
    /**
     * Presence bits for message fields; hasBonus reads the bit with mask 1 to tell whether bonus_
     * was set.
     */
    private int bitField0_;
    private ProgramEnrollment bonus_;
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";

    static {
        DEFAULT_INSTANCE = new BonusInfo();
        GeneratedMessageLite.registerDefaultInstance(BonusInfo.class, DEFAULT_INSTANCE);
    }

    private BonusInfo() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new BonusInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The Object array names the Java fields that the runtime binds by reflection, so
                // renaming a field without updating its name here breaks parsing.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\1\1\u03ea\3\0\0\0\1\u1009\0\147\7\u03ea\u0208", new Object[]{"bitField0_", "bonus_", "requireDeliveryConfirmation_", "uid_"});
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // A constant 1 reports the message as initialized, so building or parsing never
                // rejects it for missing fields.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored because the answer above never changes.
                return null;
            }
            case GET_PARSER: {
                Parser<BonusInfo> parser = PARSER;
                // Double-checked locking: the unsynchronized read covers the common case, and the
                // re-read inside the lock keeps two threads from each creating a parser.
                if (parser == null) {
                    synchronized (BonusInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any request kind not handled above fails loudly instead of returning null.
        throw new UnsupportedOperationException();
    }

    static BonusInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BonusInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException; an empty array yields a message
        // whose fields all hold their defaults.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public ProgramEnrollment getBonus() {
        ProgramEnrollment getBonus;
        ProgramEnrollment programEnrollment = this.bonus_;
        // A null field means bonus never arrived. Returning the type's default spares callers a
        // null check, so absence must be tested with hasBonus.
        if (programEnrollment == null) {
            getBonus = ProgramEnrollment.getDefaultInstance();
        } else {
            getBonus = programEnrollment;
        }
        return getBonus;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    public boolean hasBonus() {
        // For example, bitField0_ = 1 gives true and bitField0_ = 0 gives false, whatever getBonus
        // would return.
        return (this.bitField0_ & 1) != 0;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<BonusInfo, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            // The builder is seeded from the shared default instance; the base builder class
            // manages the instance it edits.
            super(BonusInfo.defaultInstance());
        }
    }
}
