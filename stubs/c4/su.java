package c4;

/**
 * Stand-in for the ads SDK's mediation adapter registry; this stand-in has no adapters.
 */
public final class su {
}
