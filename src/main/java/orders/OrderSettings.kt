package orders

/** Named only by DriverApi's signatures; no caller reads its members. */
class OrderSettings
