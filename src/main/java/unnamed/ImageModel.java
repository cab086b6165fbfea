package unnamed;

/**
 * An image to show, as ImageDisplayer.displayModel takes it.
 */
public interface ImageModel {
}
