package com.ai.abc.util;

import java.util.UUID;

/**
 * Stand-in for the unpublished id helper of the component library.
 */
public final class UUIDUtils {
    private UUIDUtils() {
    }

    /** A new unique id: a random UUID without its dashes. */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
