package com.welvavex.empower.abstractmsp;

/**
 * Argument checks shared by the abstract manager service and its agents.
 */
final class Util {

    private Util() {
    }

    static void requireNonNull(Object object) {
        if (object == null) throw new NullPointerException();
    }

    static void requireNonNull(Object object, String message) {
        if (object == null) throw new NullPointerException(message);
    }
}
