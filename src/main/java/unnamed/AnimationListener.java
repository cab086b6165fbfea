/*
 * Callback contract for an animation: its duration, progress per animation id, state changes and
 * completion.
 */
package unnamed;

public interface AnimationListener {
    
    void setDuration(long duration);
    
    void onProgress(int animId, long currentProgress, long maxProgress);
    
    void onStatus(int state);
    
    void onComplete();
}
