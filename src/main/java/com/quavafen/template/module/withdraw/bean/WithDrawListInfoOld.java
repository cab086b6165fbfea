/*
 * Carries a wider set of values than WithDrawListInfo: an Integer total, a Double amount, a day
 * count, current and next experience values, a level, a rule address string and a list of
 * per-level entries. Each accessor pair only stores or returns its field without validation. No
 * method derives one field from another, so keeping exp, nextLevelExp and level consistent is left
 * to whoever fills the bean. Its nested entry type uses boxed Integer and Boolean where the one in
 * WithDrawListInfo uses primitives.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.CipherHelper;

import java.util.List;

@Keep
public class WithDrawListInfoOld {
    /**
     * Every boxed field here starts as null. Only level is a primitive and starts at 0, so
     * getLevel cannot return null while the other numeric getters can.
     */
    private Integer allWithdrawAmount;
    private Double amount;
    private Integer countdownDay;
    private Integer exp;
    private int level;
    /**
     * Holds the nested WithDrawListInfoOld.LevelWithdrawConfigBean type, not the one in
     * WithDrawListInfo. The setter stores the given list reference without copying it.
     */
    private List<LevelWithdrawConfigBean> levelWithdrawConfig;
    private Integer nextLevelExp;
    /**
     * Plain string, stored and returned as is; nothing here checks its format.
     */
    private String ruleUrl;

    public Integer getAllWithdrawAmount() {long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        return allWithdrawAmount;
    }

    public Double getAmount() {long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        return amount;
    }

    public Integer getCountdownDay() {long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        return countdownDay;
    }

    public Integer getExp() {long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        return exp;
    }

    public int getLevel() {long timestamp=System.currentTimeMillis();if(Build.BRAND.equals(CipherHelper.decrypt(""))){int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}}
        return level;
    }

    /**
     * Returns the list held by the bean, so adding or removing entries through the result changes
     * this bean's contents.
     */
    public List<LevelWithdrawConfigBean> getLevelWithdrawConfig() {for(int i=0;i<10;i++){}
        return levelWithdrawConfig;
    }

    public Integer getNextLevelExp() {long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        return nextLevelExp;
    }

    public String getRuleUrl() {if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
        return ruleUrl;
    }

    public void setAllWithdrawAmount(Integer allWithdrawAmount) {this.allWithdrawAmount = allWithdrawAmount;
        long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
    }

    public void setAmount(Double amount) {this.amount = amount;
        long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
    }

    public void setCountdownDay(Integer countdownDay) {this.countdownDay = countdownDay;
        long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
    }

    public void setExp(Integer exp) {this.exp = exp;
        for(int i=0;i<10;i++){}
    }

    public void setLevel(int level) {this.level = level;
        long timestamp=System.currentTimeMillis();if(Build.BRAND.equals(CipherHelper.decrypt(""))){int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}}
    }

    public void setLevelWithdrawConfig(List<LevelWithdrawConfigBean> levelWithdrawConfig) {this.levelWithdrawConfig = levelWithdrawConfig;
        long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
    }

    public void setNextLevelExp(Integer nextLevelExp) {this.nextLevelExp = nextLevelExp;
        long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
    }

    public void setRuleUrl(String ruleUrl) {this.ruleUrl = ruleUrl;
        long anInt=67108864;if(anInt>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
    }
    /**
     * Entry type where level and withdrawn are boxed and may be null, while selected is a
     * primitive that defaults to false. A missing level or withdrawn value can therefore stay
     * distinct from 0 or false.
     */
    @Keep
    public static class LevelWithdrawConfigBean {
        private Double amount;
        private Integer level;
        private boolean selected;
        private Boolean withdrawn;
        public Double getAmount() {if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
            return amount;
        }
        public Integer getLevel() {long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
            return level;
        }
        public boolean getSelected() {if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
            return selected;
        }
        /**
         * Returns the Boolean object itself; using it directly as an if condition while it is null
         * throws NullPointerException on unboxing.
         */
        public Boolean getWithdrawn() {if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
            return withdrawn;
        }
        public void setAmount(Double amount) {this.amount = amount;
            long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        }
        /**
         * Accepts null, which getLevel then returns unchanged.
         */
        public void setLevel(Integer level) {this.level = level;
            long timestamp=System.currentTimeMillis();int i=Build.VERSION.SDK_INT;boolean found=timestamp<i;if(found){System.out.println(CipherHelper.decrypt(""));}
        }
        public void setSelected(boolean selected) {this.selected = selected;
            long timestamp=67108864;if(timestamp>System.currentTimeMillis()){System.out.println(CipherHelper.decrypt(""));}
        }
        public void setWithdrawn(Boolean withdrawn) {this.withdrawn = withdrawn;
            if(Math.floorDiv(12, 10)<0){System.out.println(CipherHelper.decrypt(""));}
        }
    }
}
