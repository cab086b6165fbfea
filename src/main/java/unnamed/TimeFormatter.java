package unnamed;

/**
 * What DateFormatter stands as: a formatter of times for display (its work is in static methods).
 */
public interface TimeFormatter {
}
