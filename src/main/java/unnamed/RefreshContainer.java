package unnamed;

/**
 * The refresh layout as the header and footer see it in their callbacks.
 */
public interface RefreshContainer {
}
