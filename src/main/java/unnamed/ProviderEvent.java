package unnamed;

/**
 * An event passed to LifecycleProvider.onEvent.
 */
public class ProviderEvent {
}
