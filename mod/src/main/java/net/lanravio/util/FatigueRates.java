package net.lanravio.util;

/**
 * Fatigue amounts added per action, kept in one table.
 * One shield block adds as much fatigue as two hits taken or eight jumps.
 */
public final class FatigueRates {

    private FatigueRates() {}

    /** Per instance of damage taken. */
    public static final double ON_DAMAGE_TAKEN = 1.0;

    /** Per shield block. */
    public static final double ON_SHIELD_BLOCK = 2.0;

    /** Per jump. */
    public static final double ON_JUMP = 0.25;
}
