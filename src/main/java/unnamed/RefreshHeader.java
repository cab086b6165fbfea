package unnamed;

/**
 * A pull-to-refresh header.
 */
public interface RefreshHeader extends HeaderComponent {
}
