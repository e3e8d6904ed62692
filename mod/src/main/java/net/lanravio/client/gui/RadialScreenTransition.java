package net.lanravio.client.gui;

/**
 * Marks a close-then-open screen swap as in progress, so code that checks
 * {@link #isTransitioning()} can step aside while it runs.
 */
public final class RadialScreenTransition {

    private static boolean inTransition;

    private RadialScreenTransition() {}

    /** True while a screen swap passed to {@link #run} is executing. */
    public static boolean isTransitioning() {
        return inTransition;
    }

    /** Runs one screen swap with the transition flag set. A call made while a
     *  swap is already running is ignored. */
    public static void run(Runnable transition) {
        // A nested call is dropped, not queued, and so cannot clear the flag while the outer swap
        // still runs.
        if (inTransition) {
            return;
        }
        inTransition = true;
        try {
            transition.run();
        } finally {
            // Cleared even if the swap throws.
            inTransition = false;
        }
    }
}
