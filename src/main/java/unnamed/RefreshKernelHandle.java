package unnamed;

/**
 * Handle on the refresh layout given to a component by attachKernel.
 */
public interface RefreshKernelHandle {
}
