package unnamed;

/**
 * An item PendingItemSlot holds.
 */
public interface SlotItem {
}
