package unnamed;

/**
 * Handler type carried by EnvConfig (withHandler / getHandler).
 */
public interface ConfigHandler {
}
