package com.xm.ark.base.beans;

/**
 * 通用中奖弹窗的数据，由 ISupportService 的实现解读
 */
public class GeneralWinningDialogBean {
}
