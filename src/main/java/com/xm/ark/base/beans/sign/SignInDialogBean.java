package com.xm.ark.base.beans.sign;

/**
 * 签到弹窗的数据，由 ISupportService 的实现解读
 */
public class SignInDialogBean {
}
