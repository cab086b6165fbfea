/*
 * Holds eight values: five string identifiers and labels (adId, adposId, platform, snowflakeId,
 * sourceId), a double ecpm, a boolean success flag and a long timestamp. Callers fill an instance
 * through the setters and read it back through the getters. Each accessor pair only stores or
 * returns its field, with no validation or conversion, so whatever a setter receives, including
 * null, comes back unchanged. toString joins all eight fields into one string.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.CipherHelper;

import java.io.Serializable;

@Keep
public class VideoEncryptBean implements Serializable {
    private String adId;
    private String adposId;
    /**
     * Primitive, so a bean that was never set reports 0.0 rather than null, and callers cannot
     * tell an unset value from a real zero.
     */
    private double ecpm;
    /**
     * Defaults to false until setEcpmSuccess is called. It is read through isEcpmSuccess(), which
     * reuses the field's own name.
     */
    private boolean isEcpmSuccess;
    private String platform;
    private String snowflakeId;
    private String sourceId;
    /**
     * Primitive long that stays 0 until setTimestamp stores a value; this class checks no unit or
     * range.
     */
    private long timestamp;

    /**
     * Returns the stored reference as is, which is null if setAdId was never called or was given
     * null.
     */
    public String getAdId() {String adIdDecrypt = adId;long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        return adIdDecrypt;
    }

    public String getAdposId() {String adposIdDecrypt = adposId;if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
        return adposIdDecrypt;
    }

    public double getEcpm() {double ecpmDecrypt = ecpm;if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
        return ecpmDecrypt;
    }

    public String getPlatform() {String platformDecrypt = platform;int i=Build.VERSION.SDK_INT;long time=System.currentTimeMillis();boolean found=time<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        return platformDecrypt;
    }

    public String getSnowflakeId() {String snowflakeIdDecrypt = snowflakeId;long timestamp=System.currentTimeMillis();if(Build.BRAND.equals(CipherHelper.decrypt(""))){int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}}
        return snowflakeIdDecrypt;
    }

    public String getSourceId() {String sourceIdDecrypt = sourceId;long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        return sourceIdDecrypt;
    }

    public long getTimestamp() {long timestampDecrypt = timestamp;long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        return timestampDecrypt;
    }

    /**
     * Returns the flag as last set, or false on a new instance.
     */
    public boolean isEcpmSuccess() {boolean ecpmSuccessDecrypt = isEcpmSuccess;for(int i=0;i<10;i++){
        }return ecpmSuccessDecrypt;
    }

    /**
     * Stores the argument as is; String values are immutable, so keeping the caller's reference
     * needs no copy, and null is accepted.
     */
    public void setAdId(String adId) {String adIdDecrypt = adId;this.adId=adIdDecrypt;for(int i=0;i<10;i++){
        }}

    public void setAdposId(String adposId) {String adposIdDecrypt = adposId;this.adposId=adposIdDecrypt;long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}}

    public void setEcpm(double ecpm) {double ecpmDecrypt = ecpm;this.ecpm=ecpmDecrypt;if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}}

    public void setEcpmSuccess(boolean ecpmSuccess) {boolean ecpmSuccessDecrypt = ecpmSuccess;this.isEcpmSuccess=ecpmSuccessDecrypt;if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}}

    public void setPlatform(String platform) {String platformDecrypt = platform;this.platform=platformDecrypt;long timestamp=System.currentTimeMillis();if(Build.BRAND.equals(CipherHelper.decrypt(""))){int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}}}

    public void setSnowflakeId(String snowflakeId) {String snowflakeIdDecrypt = snowflakeId;this.snowflakeId=snowflakeIdDecrypt;long timestamp=System.currentTimeMillis();if(Build.BRAND.equals(CipherHelper.decrypt(""))){int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}}}

    public void setSourceId(String sourceId) {String sourceIdDecrypt = sourceId;this.sourceId=sourceIdDecrypt;long timestamp=System.currentTimeMillis();if(Build.BRAND.equals(CipherHelper.decrypt(""))){int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}}}

    public void setTimestamp(long timestamp) {long timestampDecrypt = timestamp;this.timestamp=timestampDecrypt;long timestampEncrypt=67108864;if(timestampEncrypt>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}}

    @Override
    public String toString() {
        // Concatenates the fields in a fixed order: ecpm, timestamp, adId, sourceId,
        // isEcpmSuccess, platform, snowflakeId, adposId. Each field is preceded by a separator
        // from CipherHelper.decrypt. String fields are followed by a single quote, and the result
        // ends with a closing brace. A null String field prints as the text null through string
        // concatenation.
        return CipherHelper.decrypt("")+ ecpm +CipherHelper.decrypt("")+ timestamp +CipherHelper.decrypt("")+ adId + '\'' +CipherHelper.decrypt("")+ sourceId + '\'' +CipherHelper.decrypt("")+ isEcpmSuccess +CipherHelper.decrypt("")+ platform + '\'' +CipherHelper.decrypt("")+ snowflakeId + '\'' +CipherHelper.decrypt("")+ adposId + '\'' +
                '}';
    }
}
