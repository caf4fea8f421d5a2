/*
 * Holds a protobuf-lite rider profile: a float rating, a nested fleet account with explicit
 * presence, an int karma value, a repeated list of provider identities, a confirmation flag and a
 * uid. Parsing fills these through the schema built in dynamicMethod. Bit 0 of bitField0_ records
 * whether the fleet account was present, and hasFleetAccount reads that bit. Instances, builders
 * and the parser all trace back to the shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RiderProfile extends com.google.protobuf.GeneratedMessageLite<RiderProfile, RiderProfile.Builder> implements MessageLiteOrBuilder {
    public static final int FLEET_ACCOUNT_FIELD_NUMBER = 2;
    public static final int KARMA_VALUE_FIELD_NUMBER = 3;
    public static final int PAYMENT_PROVIDERS_FIELD_NUMBER = 4;
    public static final int RATING_FIELD_NUMBER = 1;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static final RiderProfile DEFAULT_INSTANCE = new RiderProfile();
    private static volatile Parser<RiderProfile> PARSER;
    private int bitField0_;
    private RegionSignal fleetAccount_;
    private int karmaValue_;
    private float rating_;
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";
    /**
     * Starts as the shared empty list rather than null, so a profile with no providers reads as an
     * empty list.
     */
    private Internal.ProtobufList<ProviderIdentity> paymentProviders_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RiderProfile, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RiderProfile.defaultInstance());
        }
    }

    private RiderProfile() {
    }

    public float getRating() {
        return this.rating_;
    }

    public boolean hasFleetAccount() {
        // Presence comes from bit 0, not from a null check. For example, a bitField0_ of 1 gives
        // true and 0 gives false, even though getFleetAccount still returns a default in the false
        // case.
        return (this.bitField0_ & 1) != 0;
    }

    public RegionSignal getFleetAccount() {
        // Returns RegionSignal's default instance when no account was stored, so use
        // hasFleetAccount to tell an absent account from an empty one.
        return this.fleetAccount_ == null ? RegionSignal.getDefaultInstance() : this.fleetAccount_;
    }

    public int getKarmaValue() {
        return this.karmaValue_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    public static RiderProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static RiderProfile defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RiderProfile();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The array begins with bitField0_, and ProviderIdentity.class follows
                // paymentProviders_ to give the runtime the element type of the repeated field.
                // Entries must keep the order the encoded string expects.
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\6\0\1\1\u03ea\6\0\1\0\1\1\2\u1009\0\3\4\4\33\147\7\u03ea\u0208", new Object[]{"bitField0_", "rating_", "fleetAccount_", "karmaValue_", "paymentProviders_", ProviderIdentity.class, "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RiderProfile> parser = PARSER;
                // Lock-free read first; inside the lock PARSER is read again so only one parser
                // gets created and published.
                if (parser == null) {
                    synchronized (RiderProfile.class) {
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
        // Registers the default instance under this class once the class is initialized.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RiderProfile.class, DEFAULT_INSTANCE);
    }
}
