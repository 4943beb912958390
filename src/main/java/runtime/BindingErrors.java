/*
 * Forwards to Kotlin's Intrinsics null checks and its uninitialized-property error, taking the
 * name argument first; each shorter-named method only delegates to its longer counterpart.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks, with the name first. */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        // Throws NullPointerException naming the parameter when value is null; Intrinsics takes
        // the value first.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void throwUninitializedProperty(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedProperty(name);
    }
}
