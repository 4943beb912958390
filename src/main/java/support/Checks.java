package support;

import com.google.android.gms.common.internal.Preconditions;

/** Argument and null checks: play-services-basement's Preconditions. */
public final class Checks {
    private Checks() {
    }

    /** @throws IllegalArgumentException if {@code expression} is false */
    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    /** @throws NullPointerException if {@code reference} is null */
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
