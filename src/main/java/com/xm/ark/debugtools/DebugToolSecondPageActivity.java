/*
 * Shows one debug model's items as a vertical list of controls, opened through start with the
 * model's title and tag as intent extras. onCreate reads those extras, binds the header views,
 * then looks the model up by tag in the manager's cache and builds one view per item according to
 * its type. The close button finishes the page and reports the click to the Sensors analytics
 * helper.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.CipherHelper;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.view.ButtonItemView;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.CopyItemView;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.SwitchItemView;

import java.util.List;

/**
 * 调试工具的二级页面界面
 */
public class DebugToolSecondPageActivity extends AppCompatActivity {

    private LinearLayout itemContainer;

    private ImageView exitButton;

    private TextView titleView;

    private String title;

    /**
     * Tag read from the intent; 0 when the extra is missing.
     */
    private long modelTag;

    private DebugModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_second_page);

        // These extra keys must match the ones start writes, or the tag falls back to 0 and the
        // title to null.
        modelTag = getIntent().getLongExtra(CipherHelper.decrypt(""), 0L);
        title = getIntent().getStringExtra(CipherHelper.decrypt(""));

        // Views must be found before setTitleText and setListeners, which use titleView and
        // exitButton.
        initViews();//初始化控件
        setTitleText();//设置标题
        setListeners();

        // Lookup uses the tag-keyed cache only; a model that was added but never cached yields
        // null, and the page then shows just its title and close button.
        model = DebugToolManager.getInstance(this).getModel(modelTag);
        if (null != model) {
            List<DebugModelItem> modelItems = model.getDebugModelItems();
            if (modelItems != null && modelItems.size() > 0) {
                addItemViews(modelItems);//添加具体的item
            }
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Each item's type picks both the view class and the cast, so an item whose type does not
     * match its class would throw ClassCastException; types outside the five cases are skipped.
     * Views are appended in list order.
     */
    private void addItemViews(List<DebugModelItem> modelItems) {

        CopyItemView copyItemView = null;

        for (DebugModelItem modelItem : modelItems) {
            switch (modelItem.getItemType()) {
                case COPY:
                    copyItemView = new CopyItemView(this);
                    copyItemView.setCopyItem((DebugModelItemCopyFac.DebugModelItemCopy) modelItem);
                    itemContainer.addView(copyItemView);
                    break;
                case EDIT:
                    EditItemView editItemView = new EditItemView(this);
                    editItemView.bindEdit((DebugModelItemEditFac.DebugModelItemEdit) modelItem);
                    itemContainer.addView(editItemView);
                    break;
                case SWITCH:
                    SwitchItemView switchItemView = new SwitchItemView(this);
                    switchItemView.bindSwitch((DebugModelItemSwitchFac.DebugModelItemSwitch) modelItem);
                    itemContainer.addView(switchItemView);
                    break;

                case CHANGE:
                    ChangeItemView changeItemView = new ChangeItemView(this);
                    changeItemView.bindChange((DebugModelItemChangeFac.DebugModelItemChange) modelItem);
                    itemContainer.addView(changeItemView);
                    break;

                case BUTTON:
                    ButtonItemView buttonItemView = new ButtonItemView(this);
                    buttonItemView.bindButtonItem((DebugModelItemButtonFac.DebugModelItemButton) modelItem);
                    itemContainer.addView(buttonItemView);
                    break;
                default:
                    break;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_page_title);
        exitButton = (ImageView) findViewById(R.id.iv_exit);
        itemContainer = (LinearLayout) findViewById(R.id.ll_item_container);
    }


    /**
     * Passes only the title and tag, so the model must already be in the manager's tag cache for
     * the page to find its items.
     */
    public static void start(Context context, DebugModel debugModel) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra(CipherHelper.decrypt(""), debugModel.showTitle);
        intent.putExtra(CipherHelper.decrypt(""), debugModel.getDebugModelTag());
        // NEW_TASK is required when starting from a non-Activity context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @SensorsDataInstrumented
    private void onExitClick(View view) {
        finish();
        // Reports the click to the Sensors analytics helper after the page has been asked to
        // finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setListeners() {
        exitButton.setOnClickListener((v) -> onExitClick(v));

    }

    private void setTitleText() {
        // A null or empty title gets a fixed fallback text.
        if (TextUtils.isEmpty(title)) {
            titleView.setText(CipherHelper.decrypt(""));
        } else {
            titleView.setText(title);
        }
    }


}
