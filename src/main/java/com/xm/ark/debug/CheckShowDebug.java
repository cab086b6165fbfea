/*
 * Runs the business checks on construction and shows their results as four copyable items on a
 * debug-tool page. The items are all results, the standard info text, results whose code is
 * Integer.MIN_VALUE, and every other result. The checks run in the constructor, and show only
 * builds and launches the page, so create the object before calling show. Each item builds its
 * text when defaultValue is called and reads whatever the shared checker holds at that moment.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.quavafen.template.CipherHelper;
import com.xm.ark.debug.check.CheckManager;
import com.xm.ark.debug.check.CheckResult;
import com.xm.ark.debugtools.DebugToolUtils;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.standard.StandardInfo;

/**
 *  @Description 业务功能检测显示
 *
 **/
class CheckShowDebug {
    /**
     * A singleton, so every instance and any other user of CheckManager read and write the same
     * results.
     */
    private final CheckManager checker = CheckManager.getInstance();

    /**
     * The checks run here, eagerly and against the given activity, before show reads any results.
     */
    public CheckShowDebug(Activity activity) {
        checker.check(activity);
    }

    void show() {
        //获取所有的报错数据
        DebugModelItem item = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

                    @Override
                    public String showTitle() {
                        String title = CipherHelper.decrypt("");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        // Each result goes on its own line: only its content when the title is
                        // empty, otherwise title, a CipherHelper separator, then content. For
                        // example, ("A","x") then ("","y") yields "A", separator, "x", a newline,
                        // then "y".
                        StringBuilder info = new StringBuilder();
                        // This item reads getResults, while the two filtered items below read
                        // getResultList.
                        for (CheckResult result : checker.getResults()) {
                            if (TextUtils.isEmpty(result.title)) {
                                info.append('\n');
                                info.append(result.content);
                            } else {
                                info.append('\n');
                                info.append(result.title);
                                info.append(CipherHelper.decrypt(""));
                                info.append(result.content);
                            }
                        }
                        // The trim drops the newline that each entry, the first included, starts
                        // with. With no results the text is empty.
                        String text = info.toString().trim();
                        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return text;
                    }
                });
        DebugModelItem item1 = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

                    @Override
                    public String showTitle() {
                        String title = CipherHelper.decrypt("");
                        for (int i = 0; i < 10; i++) {}
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        // The text from StandardInfo.getInfo is passed through unchanged.
                        String value = StandardInfo.getInfo();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return value;
                    }
                });

//获取code为Integer.MIN_VALUE的检测信息
        DebugModelItem item2 = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

                    @Override
                    public String showTitle() {
                        String title = CipherHelper.decrypt("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        StringBuilder info = new StringBuilder();
                        for (CheckResult result : checker.getResultList()) {
                            // Keeps only the results whose code equals Integer.MIN_VALUE. Their
                            // formatting matches the all-results item.
                            if (result.code != Integer.MIN_VALUE) {
                                continue;
                            }
                            if (TextUtils.isEmpty(result.title)) {
                                info.append('\n');
                                info.append(result.content);
                            } else {
                                info.append('\n');
                                info.append(result.title);
                                info.append(CipherHelper.decrypt(""));
                                info.append(result.content);
                            }
                        }

                        String text = info.toString().trim();
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return text;
                    }
                });

//获取所有其他检测信息
        DebugModelItem item3 = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

                    @Override
                    public String showTitle() {
                        String title = CipherHelper.decrypt("");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        StringBuilder info = new StringBuilder();
                        for (CheckResult result : checker.getResultList()) {
                            // The exact complement of the filter above over the same list. Every
                            // entry of getResultList therefore appears in exactly one of these two
                            // items.
                            if (result.code == Integer.MIN_VALUE) {
                                continue;
                            }
                            if (TextUtils.isEmpty(result.title)) {
                                info.append('\n');
                                info.append(result.content);
                            } else {
                                info.append('\n');
                                info.append(result.title);
                                info.append(CipherHelper.decrypt(""));
                                info.append(result.content);
                            }
                        }

                        String text = info.toString().trim();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                        return text;
                    }
                });

        // Builds one model whose items appear in the order all results, standard info, MIN_VALUE
        // results, other results, then launches the tool.
        DebugToolUtils.clearAndGet(Utils.getApp())
                .addModel(
                        DebugModel.newDebugModel(Utils.getApp(), CipherHelper.decrypt(""))
                                .appendItem(item)
                                .appendItem(item1)
                                .appendItem(item2)
                                .appendItem(item3)
                )
                .launch();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
