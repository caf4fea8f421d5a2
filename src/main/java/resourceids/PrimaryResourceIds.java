package resourceids;

public final class PrimaryResourceIds {
    public static final int firstResId = 2131493062;
    public static final int secondResId = 2131493092;
    public static final int thirdResId = 2131493093;
    public static final int fourthResId = 2131493167;
}
