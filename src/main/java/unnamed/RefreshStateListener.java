package unnamed;

/**
 * Base of the refresh components (see HeaderComponent).
 */
public interface RefreshStateListener {
}
