package text;

import kotlin.text.StringsKt;

/** Kotlin's String.startsWith with its default (case-sensitive). */
public final class StartsWithKt {
    private StartsWithKt() {
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
