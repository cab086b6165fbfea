/*
 * Mutable holder for one optional SlotItem plus a flag telling whether it is set; reset empties
 * both.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class PendingItemSlot {

  public boolean hasValue;
  @Nullable public SlotItem item;

  public void reset() {
    item = null;
    hasValue = false;
  }
}
