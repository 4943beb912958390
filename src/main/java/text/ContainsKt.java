package text;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.contains with its default (case-sensitive). */
public final class ContainsKt {
    private ContainsKt() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
