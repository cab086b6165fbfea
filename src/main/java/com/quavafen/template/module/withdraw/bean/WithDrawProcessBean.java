/*
 * Pairs a title with an int status and an optional Runnable. The constructor sets only the title,
 * so a new instance starts with status 0, which equals Status.WAITING, and a null job. Nothing
 * here runs the job or changes the status; that is left to callers.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.CipherHelper;

@Keep
public class WithDrawProcessBean {
    private Runnable job;
    private int status;
    private String title;

    public WithDrawProcessBean(String title) {
        this.title = title;
    }

    /**
     * Returns null until setJob is called, so callers must check before running it.
     */
    public Runnable getJob() {for(int i=0;i<10;i++){}
        return job;
    }

    public int getStatus() {long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        return status;
    }

    public String getTitle() {long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        return title;
    }

    public void setJob(Runnable job) {this.job = job;
        long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
    }

    /**
     * Takes any int; values outside the Status constants 0 to 3 are stored without complaint.
     */
    public void setStatus(int status) {this.status = status;
        for(int i=0;i<10;i++){}
    }

    public void setTitle(String title) {this.title = title;
        if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
    }
    /**
     * Interface fields are implicitly public static final, so these are compile-time int constants
     * compared against getStatus().
     */
    @Keep
    public interface Status {
        int WAITING = 0;
        int PROCESSING = 1;
        int DONE = 2;
        int ABNORMAL = 3;
    }
}
