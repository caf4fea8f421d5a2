/*
 * Defines the fixed set of enqueue rejection codes as protobuf lite enum constants, each bound to
 * the integer written on the wire. forNumber turns an integer into a constant and getNumber turns
 * a constant back, with UNRECOGNIZED standing outside that mapping.
 */
package unnamed;

public enum EnqueueRejectionType
    implements com.google.protobuf.Internal.EnumLite {
  ENQUEUE_REJECTION_TYPE_DTO_UNSPECIFIED(0),
  ENQUEUE_REJECTION_TYPE_DTO_DRIVER_WITHOUT_VEHICLE(1),
  ENQUEUE_REJECTION_TYPE_DTO_DEVICE_STATUS_OFFLINE(2),
  ENQUEUE_REJECTION_TYPE_DTO_INVALID_OPERATION_MODE(3),
  ENQUEUE_REJECTION_TYPE_DTO_OFFER_DISABLED(4),
  ENQUEUE_REJECTION_TYPE_DTO_DRIVER_OUT_OF_SECTOR(5),
  ENQUEUE_REJECTION_TYPE_DTO_EXECUTING_ORDER_FROM_QUEUE(6),
  ENQUEUE_REJECTION_TYPE_DTO_SECTOR_QUEUE_DISABLED(7),
  UNRECOGNIZED(-1),
  ;

  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED holds -1 only as a marker, so it is refused here rather than handing out a
    // number that would end up on the wire.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static EnqueueRejectionType forNumber(int value) {
    // For example 5 gives ENQUEUE_REJECTION_TYPE_DTO_DRIVER_OUT_OF_SECTOR, while 8 or -1 fall to
    // default and give null, so callers must handle null; -1 does not map back to UNRECOGNIZED.
    switch (value) {
      case 0: return ENQUEUE_REJECTION_TYPE_DTO_UNSPECIFIED;
      case 1: return ENQUEUE_REJECTION_TYPE_DTO_DRIVER_WITHOUT_VEHICLE;
      case 2: return ENQUEUE_REJECTION_TYPE_DTO_DEVICE_STATUS_OFFLINE;
      case 3: return ENQUEUE_REJECTION_TYPE_DTO_INVALID_OPERATION_MODE;
      case 4: return ENQUEUE_REJECTION_TYPE_DTO_OFFER_DISABLED;
      case 5: return ENQUEUE_REJECTION_TYPE_DTO_DRIVER_OUT_OF_SECTOR;
      case 6: return ENQUEUE_REJECTION_TYPE_DTO_EXECUTING_ORDER_FROM_QUEUE;
      case 7: return ENQUEUE_REJECTION_TYPE_DTO_SECTOR_QUEUE_DISABLED;
      default: return null;
    }
  }

  // Maps wire numbers back to constants.
  private static final com.google.protobuf.Internal.EnumLiteMap<
      EnqueueRejectionType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<EnqueueRejectionType>() {
          @java.lang.Override
          public EnqueueRejectionType findValueByNumber(int number) {
            return EnqueueRejectionType.forNumber(number);
          }
        };

  private final int value;

  private EnqueueRejectionType(int value) {
    this.value = value;
  }

}
