/*
 * Carries a Double amount together with a list of per-level entries, each giving a level number,
 * its own amount, and selected and withdrawn flags. Setters store the values they are given and
 * getters hand them back unchanged. No check links the top-level amount to the amounts in the
 * entries.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.CipherHelper;

import java.util.List;

@Keep
public class WithDrawListInfo {
    /**
     * Boxed, so it stays null until set; unboxing it into a double while it is null throws
     * NullPointerException.
     */
    private Double amount;
    /**
     * The setter keeps the caller's list reference rather than a copy, and the getter returns that
     * same list, so a change made through either side is visible to the other.
     */
    private List<LevelWithdrawConfigBean> levelWithdrawConfig;

    public Double getAmount() {long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        return amount;
    }

    public List<LevelWithdrawConfigBean> getLevelWithdrawConfig() {long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        return levelWithdrawConfig;
    }

    public void setAmount(Double amount) {this.amount = amount;
        long timestamp=System.currentTimeMillis();if(Build.BRAND.equals(CipherHelper.decrypt(""))){int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}}
    }

    public void setLevelWithdrawConfig(List<LevelWithdrawConfigBean> levelWithdrawConfig) {this.levelWithdrawConfig = levelWithdrawConfig;
        long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
    }
    /**
     * A separate type from WithDrawListInfoOld.LevelWithdrawConfigBean despite the same simple
     * name, so a list of one cannot be assigned to the other. Here level and both flags are
     * primitives and default to 0 and false.
     */
    @Keep
    public static class LevelWithdrawConfigBean {

        private Double amount;
        private int level;
        private boolean selected;
        private boolean withdrawn;
        /**
         * May return null, since amount is a boxed Double that only setAmount fills.
         */
        public Double getAmount() {if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
            return amount;
        }
        public int getLevel() {long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
            return level;
        }
        public boolean getSelected() {long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
            return selected;
        }
        public boolean getWithdrawn() {long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
            return withdrawn;
        }
        public void setAmount(Double amount) {this.amount = amount;for(int i=0;i<10;i++){}
}
        public void setLevel(int level) {this.level = level;
            long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        }
        public void setSelected(boolean selected) {this.selected = selected;
            long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        }
        public void setWithdrawn(boolean withdrawn) {this.withdrawn = withdrawn;
            int i=0;while(i<10){i++;}
        }
    }
}
