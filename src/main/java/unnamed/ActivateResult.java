/*
 * Plain data holder for the activation reply, adding public fields to those of AttributionState.
 * timestamp is a boxed Long and may be null, while primitive fields default to 0 or false.
 */
package unnamed;

import java.util.List;

/**
 * 设备激活接口的结果
 */
public class ActivateResult extends AttributionState {

    public int resultCode;
    public boolean activated;
    public boolean deviceBound;
    public boolean autoActivate;
    public Long timestamp;
    public String tokenValue;
    public String tokenInfoValue;
    public int activateCount;
    public String activateId;
    public String attributionJson;
    public boolean privacyFlag;
    public String userId;
    public List<String> allowedPositions;
    public UserInfo userInfo;

    public static class UserInfo {
        public long secondAttributionTime;
    }
}
