package unnamed;

/**
 * What ContentInsets extends: a set of insets.
 */
public interface Insets {
}
