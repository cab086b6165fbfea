package com.xm.ark.privacyAgreement;

/**
 * 接入方登记的隐私协议回调，随登录流程传递
 */
public interface PrivacyAgreementCallback {
}
