/*
 * Shared string constants that name the ad formats, such as splash, flow, interstitial and
 * rewarded.
 */
package unnamed;

public interface AdTypes {

    String SPLASH = "splash";       //开屏
    String FLOW = "flow";           //信息流
    String INTERSTITIAL = "interstitial";   //插页
    String BANNER = "banner";
    String REWARDED = "rewarded";   //激励
    String OTHER = "other";
}
