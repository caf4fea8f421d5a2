package resourceids;

public final class SecondaryResourceIds {
    public static final int firstResId = 2131951675;
    public static final int secondResId = 2131951676;
    public static final int thirdResId = 2131951677;
    public static final int fourthResId = 2131954073;
}
