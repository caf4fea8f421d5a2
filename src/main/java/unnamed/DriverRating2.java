/*
 * Defines an immutable protobuf-lite message describing a driver: a float rating, a RegionId fleet
 * account, a CalculatedValue activity rate, a delivery-confirmation flag and a string uid. Byte
 * arrays enter through parseFrom, which delegates to the runtime with the default instance as
 * template. The runtime then uses dynamicMethod to get fresh instances and the schema, and fills
 * the private fields. Getters for the two nested messages fall back to those types' default
 * instances, so readers never see null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class DriverRating2 extends com.google.protobuf.GeneratedMessageLite<DriverRating2, DriverRating2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int ACTIVITY_RATE_FIELD_NUMBER = 3;
  private static final DriverRating2 DEFAULT_INSTANCE;
  public static final int FLEET_ACCOUNT_FIELD_NUMBER = 2;
  private static volatile Parser<DriverRating2> PARSER = null;
  public static final int RATING_FIELD_NUMBER = 1;
  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  /**
   * The field numbers are not contiguous: 103 and 1002 lie far above 1..3, so their encoded tags
   * take two bytes where field 1's takes one.
   */
  public static final int UID_FIELD_NUMBER = 1002;
  private CalculatedValue activityRate_;
  /**
   * Presence bits for nested message fields; hasFleetAccount reads the bit with value 2.
   */
  private int bitField0_;
  private RegionId fleetAccount_;
  private float rating_;
  private boolean requireDeliveryConfirmation_;
  /**
   * Starts as an empty string rather than null, so getUid returns "" for an unset uid.
   */
  private String uid_ = "";

  static {
    DriverRating2 defaultInstance = new DriverRating2();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DriverRating2.class, defaultInstance);
  }

  private DriverRating2() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DriverRating2();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\5\0\1\1\u03ea\5\0\0\0\1\1\2\u1009\1\3\11\147\7\u03ea\u0208", new Object[]{"bitField0_", "rating_", "fleetAccount_", "activityRate_", "requireDeliveryConfirmation_", "uid_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<DriverRating2> parser = PARSER;
        if (parser == null) {
          synchronized (DriverRating2.class) {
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

  static DriverRating2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DriverRating2 parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    // Throws InvalidProtocolBufferException on malformed bytes, while an empty array yields a
    // message equal to the default.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public CalculatedValue getActivityRate() {
    CalculatedValue calculatedValue = this.activityRate_;
    return calculatedValue == null ? CalculatedValue.getDefaultInstance() : calculatedValue;
  }

  public RegionId getFleetAccount() {
    RegionId regionId = this.fleetAccount_;
    return regionId == null ? RegionId.getDefaultInstance() : regionId;
  }

  public float getRating() {
    return this.rating_;
  }

  public boolean getRequireDeliveryConfirmation() {
    return this.requireDeliveryConfirmation_;
  }

  public String getUid() {
    return this.uid_;
  }

  public boolean hasFleetAccount() {
    // Checks the presence bit, not null, so it returns false when no fleet account was set while
    // getFleetAccount still returns a default RegionId.
    return (this.bitField0_ & 2) != 0;
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DriverRating2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DriverRating2.defaultInstance());
    }
  }
}
