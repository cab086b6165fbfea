/*
 * Holds one bid response parsed by fastjson, each public field bound to the JSON key named in its
 * annotation; price and status code stay strings, and the notice fields are lists of URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    @JSONField(name = "status_code")
    public String statusCode;
    @JSONField(name = "reason")
    public String reason;
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "adm")
    public String admMarkup;
    @JSONField(name = "win_notice_url")
    public List<String> winNoticeUrls;
    @JSONField(name = "loss_notice_url")
    public List<String> lossNoticeUrls;
    @JSONField(name = "desc")
    public String desc;
}
