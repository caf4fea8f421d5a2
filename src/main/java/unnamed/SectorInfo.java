/*
 * Wraps a sector reference as a protobuf-lite message made of a sector id, a delivery-confirmation
 * flag and a uid. parseFrom decodes bytes through the runtime, and the runtime calls back into
 * dynamicMethod for instances, builders, the field layout and a shared parser. All three getters
 * return stored values directly, so the message lacks any derived state.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SectorInfo extends GeneratedMessageLite<SectorInfo, SectorInfo.Builder> implements MessageLiteOrBuilder {
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int SECTOR_ID_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final SectorInfo DEFAULT_INSTANCE;
    private static volatile Parser<SectorInfo> PARSER;
    private boolean requireDeliveryConfirmation_;
    /**
     * Defaults to "" so an unparsed or empty message reports empty ids instead of null.
     */
    private String sectorId_ = "";
    private String uid_ = "";

    private SectorInfo() {
    }

    // Hooks the protobuf-lite runtime calls for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SectorInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The three names are bound by position to the layout string; sectorId_ comes
                // first and uid_ last, and that order must hold.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\u03ea\3\0\0\0\1\u0208\147\7\u03ea\u0208", new Object[]{"sectorId_", "requireDeliveryConfirmation_", "uid_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return SectorInfo.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The first volatile read avoids locking once the parser exists, and the re-read
                // under the class lock keeps two threads from each creating one.
                Parser parser = SectorInfo.PARSER;
                if (parser == null) {
                    synchronized (SectorInfo.class) {
                        parser = SectorInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(SectorInfo.DEFAULT_INSTANCE);
                            SectorInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // A constant 1 means every instance passes the runtime's initialization check.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for method kinds the switch does not handle.
        throw new UnsupportedOperationException();
    }

    static SectorInfo defaultInstance() {
        return SectorInfo.DEFAULT_INSTANCE;
    }

    public static SectorInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Uses DEFAULT_INSTANCE as the parsing template; an invalid encoding raises
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(SectorInfo.DEFAULT_INSTANCE, data);
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getSectorId() {
        return sectorId_;
    }

    public String getUid() {
        return uid_;
    }

    static {
        // Executed once at class load, so DEFAULT_INSTANCE is non-null before the Builder or
        // parseFrom can run.
        SectorInfo instance = new SectorInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SectorInfo.class, instance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SectorInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SectorInfo.defaultInstance());
        }
    }
}
