/*
 * Carries a selected sector id as an immutable protobuf lite message, with a delivery-confirmation
 * flag and a uid at the same tags the other message classes here use. parseFrom passes bytes to
 * the runtime with the default instance as prototype. The runtime calls dynamicMethod for
 * instances, the field layout and the shared parser. All three fields are scalars, so the class
 * keeps no presence bits and each getter returns the stored value, which is an empty string or
 * false when the field was absent.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SectorSelection extends GeneratedMessageLite<SectorSelection, SectorSelection.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<SectorSelection> PARSER = null;
    /**
     * Tags 103 and 1002 must stay aligned with the same fields in the other messages if code
     * relies on them matching.
     */
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int SECTOR_ID_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * This is declared ahead of the static block, so the block registers a non-null instance.
     */
    private static final SectorSelection DEFAULT_INSTANCE = new SectorSelection();
    private boolean requireDeliveryConfirmation_;
    private String sectorId_ = "";
    private String uid_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SectorSelection.class, DEFAULT_INSTANCE);
    }

    private SectorSelection() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SectorSelection();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The three names must follow the order in which the encoded layout lists the
                // fields.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\u03ea\3\0\0\0\1\u0208\147\7\u03ea\u0208", new Object[]{"sectorId_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The parser is created at most once under the class lock and reused afterwards.
                Parser<SectorSelection> parser = PARSER;
                if (parser == null) {
                    synchronized (SectorSelection.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // With no required fields, the message always counts as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static SectorSelection defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SectorSelection parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Invalid bytes throw InvalidProtocolBufferException; an empty array gives an empty sector
        // id, an empty uid and false.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getSectorId() {
        return this.sectorId_;
    }

    public String getUid() {
        return this.uid_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SectorSelection, Builder> implements MessageLiteOrBuilder {
        /**
         * The builder begins from the shared default instance.
         */
        private Builder() {
            super(SectorSelection.defaultInstance());
        }
    }
}
