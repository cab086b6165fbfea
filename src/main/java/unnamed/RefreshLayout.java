package unnamed;

/**
 * The refresh layout as handed to the header/footer creators and the refresh/load-more listeners.
 */
public interface RefreshLayout {
}
