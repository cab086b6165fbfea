/*
 * Immutable value describing one volume fade: its start and end times, a duration, and the volume
 * at each end. The constructor stores the arguments without checking them.
 */
package unnamed;

public final class FadeSegment {

  public final long startTime;
  public final long endTime;
  public final long duration;
  public final float startVolume;
  public final float endVolume;

  public FadeSegment(
      long startTime, long endTime, long duration, float startVolume, float endVolume) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.duration = duration;
    this.startVolume = startVolume;
    this.endVolume = endVolume;
  }
}
