/*
 * Maps delivery route point states to the protobuf wire numbers 0 to 7, with UNRECOGNIZED (-1)
 * standing for any number that has no constant. forNumber turns a wire number into a constant and
 * returns null for unknown numbers. internalValueMap hands the same lookup to the protobuf runtime
 * through the EnumLiteMap interface, and getNumber goes the other way for every constant except
 * the sentinel.
 */
package unnamed;

public enum DeliveryRoutePointStatus
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>DELIVERY_ROUTE_POINT_STATUS_UNSPECIFIED = 0;</code>
   */
  DELIVERY_ROUTE_POINT_STATUS_UNSPECIFIED(0),
  /**
   * <code>DELIVERY_ROUTE_POINT_STATUS_DELIVERING = 1;</code>
   */
  DELIVERY_ROUTE_POINT_STATUS_DELIVERING(1),
  /**
   * <code>DELIVERY_ROUTE_POINT_STATUS_ARRIVED = 2;</code>
   */
  DELIVERY_ROUTE_POINT_STATUS_ARRIVED(2),
  /**
   * <code>DELIVERY_ROUTE_POINT_STATUS_DELIVERED = 3;</code>
   */
  DELIVERY_ROUTE_POINT_STATUS_DELIVERED(3),
  /**
   * <code>DELIVERY_ROUTE_POINT_STATUS_NOT_DELIVERED = 4;</code>
   */
  DELIVERY_ROUTE_POINT_STATUS_NOT_DELIVERED(4),
  /**
   * <code>DELIVERY_ROUTE_POINT_STATUS_RETURN_REQUESTED = 5;</code>
   */
  DELIVERY_ROUTE_POINT_STATUS_RETURN_REQUESTED(5),
  /**
   * <code>DELIVERY_ROUTE_POINT_STATUS_RETURNING = 6;</code>
   */
  DELIVERY_ROUTE_POINT_STATUS_RETURNING(6),
  /**
   * <code>DELIVERY_ROUTE_POINT_STATUS_RETURNED = 7;</code>
   */
  DELIVERY_ROUTE_POINT_STATUS_RETURNED(7),
  /**
   * The sentinel carries -1, which no real wire value uses; getNumber refuses it instead of
   * returning that number.
   */
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    // Throws so that the sentinel can never be written out as if it were a real status.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value, or null if there is none.
   */
  public static DeliveryRoutePointStatus forNumber(int value) {
    switch (value) {
      case 0: return DELIVERY_ROUTE_POINT_STATUS_UNSPECIFIED;
      case 1: return DELIVERY_ROUTE_POINT_STATUS_DELIVERING;
      case 2: return DELIVERY_ROUTE_POINT_STATUS_ARRIVED;
      case 3: return DELIVERY_ROUTE_POINT_STATUS_DELIVERED;
      case 4: return DELIVERY_ROUTE_POINT_STATUS_NOT_DELIVERED;
      case 5: return DELIVERY_ROUTE_POINT_STATUS_RETURN_REQUESTED;
      case 6: return DELIVERY_ROUTE_POINT_STATUS_RETURNING;
      case 7: return DELIVERY_ROUTE_POINT_STATUS_RETURNED;
      // Any other number, for example 8 or -1, yields null, and callers must handle that case
      // themselves.
      default: return null;
    }
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<DeliveryRoutePointStatus>
      internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<DeliveryRoutePointStatus>() {
          @Override
          public DeliveryRoutePointStatus findValueByNumber(int number) {
            // Delegates to forNumber so the runtime and direct callers always see the same
            // mapping.
            return DeliveryRoutePointStatus.forNumber(number);
          }
        };


  /**
   * Wire number fixed at construction; it is -1 only for UNRECOGNIZED.
   */
  private final int value;

  private DeliveryRoutePointStatus(int value) {
    this.value = value;
  }
}
