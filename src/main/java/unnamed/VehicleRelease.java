/*
 * Carries a CourierVehicle sub-message with a uid string and a delivery-confirmation flag, as a
 * protobuf-lite message that callers decode with parseFrom and read through getters. dynamicMethod
 * supplies the builder, parser and schema, all based on the default instance the static block
 * registers at class load.
 */
package unnamed;

@SuppressWarnings("all")
public final class VehicleRelease extends com.google.protobuf.GeneratedMessageLite<VehicleRelease, VehicleRelease.VehicleReleaseBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int UID_FIELD_NUMBER = 1002;
  private String uid_;
  public static final int RELEASED_VEHICLE_FIELD_NUMBER = 1;
  private CourierVehicle releasedVehicle_;
  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  private static final VehicleRelease DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<VehicleRelease> PARSER;

  /**
   * Only uid needs a starting value; the vehicle stays null, which its getter covers, and the flag
   * starts false.
   */
  private VehicleRelease() {
    this.uid_ = "";
  }

  /**
   * Decodes the whole array; malformed input throws InvalidProtocolBufferException. An empty array
   * gives an empty uid, a false flag and, through the getter, a default vehicle.
   */
  public static VehicleRelease parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  /**
   * Falls back to CourierVehicle's default instance when unset, so the result is never null.
   */
  public CourierVehicle getReleasedVehicle() {
    return this.releasedVehicle_ == null ? CourierVehicle.getDefaultInstance() : this.releasedVehicle_;
  }

  public boolean getRequireDeliveryConfirmation() {
    return this.requireDeliveryConfirmation_;
  }

  public String getUid() {
    return this.uid_;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VehicleRelease();
      case NEW_BUILDER:
        return new VehicleRelease.VehicleReleaseBuilder();
      case BUILD_MESSAGE_INFO:
        // Entries follow ascending tags 1, 103 and 1002, and must keep matching the info string.
        Object[] objects = new Object[]{"releasedVehicle_", "requireDeliveryConfirmation_", "uid_"};
        String info = "\0\3\0\0\1\u03ea\3\0\0\0\1\11\147\7\u03ea\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.protobuf.Parser<VehicleRelease> parser = PARSER;
        if (parser == null) {
          // The second read inside the lock stops two racing threads from each creating a parser.
          synchronized(VehicleRelease.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static VehicleRelease internalDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new VehicleRelease();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(VehicleRelease.class, DEFAULT_INSTANCE);
  }


  public static final class VehicleReleaseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<VehicleRelease, VehicleRelease.VehicleReleaseBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private VehicleReleaseBuilder() {
      super(VehicleRelease.internalDefaultInstance());
    }
  }
}
