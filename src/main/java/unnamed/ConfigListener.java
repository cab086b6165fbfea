package unnamed;

/**
 * Listener type carried by EnvConfig (withListener / getListener / setListener).
 */
public interface ConfigListener {
}
