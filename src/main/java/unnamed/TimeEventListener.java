package unnamed;

/** Listener that is notified with the time of a time event. */
public interface TimeEventListener {

  void onTimeEvent(long presetTimeUs);
}
