// Stand-in for the drama SDK's drama record (com.bytedance.sdk.dp): the fields the app reads and writes.
package com.bytedance.sdk.dp;

import java.io.Serializable;

public class DPDrama implements Serializable {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index;
    public int type;
    public String desc;
    public String scriptName;

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", title=" + title + ", total=" + total + "}";
    }
}
