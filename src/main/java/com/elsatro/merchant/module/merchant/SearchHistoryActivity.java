/*
 * Keeps a list of past search keywords and shows them as tappable tags. onResume reloads the list
 * from preferences stored under the "history" key, and the tag adapter renders that same list, so
 * notifyDataChanged must follow each change to it. Searching moves the typed keyword to the front,
 * trims the list when it already holds ten entries, saves it back as JSON and opens
 * SearchMerchantActivity with the keyword. Tapping a tag opens the same screen with that tag's
 * text, and the delete button removes the stored key and empties the list.
 */
package com.elsatro.merchant.module.merchant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.TagAdapter;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.FlowLayout;
import com.elsatro.merchant.view.TagFlowLayout;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加搜索历史
 */
public class SearchHistoryActivity extends BaseActivity {

    /**
     * Handed to the tag adapter in initAdapter and read by both click handlers, so it is always
     * changed in place and never reassigned.
     */
    List<String> list = new ArrayList<>();

    @BindView(R.id.ly_title)
    LinearLayout ly_title;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.homeListview)
    TagFlowLayout homeListview;
    private TagAdapter<String> adpter;
    /**
     * Screen mode from the "activity" intent extra, 0 when the extra is absent; it picks the hint
     * text and is forwarded to SearchMerchantActivity when searching.
     */
    private int activity;
    /**
     * Holds the parsed stored history, which may be null; getData copies it into list only when it
     * is not null.
     */
    private List<String> listbean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.test_layout;
    }

    @Override
    protected void initData() {
        activity = getIntent().getIntExtra("activity", 0);
        // Mode 0 gets one hint text; every other value gets the second.
        if (activity == 0) {
            etSearch.setHint("请输入得到股权的商家名称");
        } else {
            etSearch.setHint("请输入商家名称");
        }
        initAdapter();
    }

    @Override
    protected void initView() {
        //设置点击事件
        ViewUtils.setOnClickListeners(this, ivLeft, tvSearch, iv_delete);
    }

    private void getData() {
        // Parses the JSON string saved under "history" as a list of strings, the same key and
        // shape that the search button writes.
        listbean = JsonUtils.parseJsonToList(SPutils.get("history"), new TypeToken<List<String>>() {
        }.getType());
        // When parsing gives null, list keeps its previous contents and those tags stay shown.
        if (listbean != null) {
            list.clear();
            list.addAll(listbean);
        }
        LogUtils.d("搜索历史=" + JsonUtils.parseBeantojson(list));
        // Redraws the tags, which is required because list was changed in place.
        adpter.notifyDataChanged();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Each tag inflates item_serch_tv without attaching it to homeListview and shows the
        // keyword at that position.
        adpter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_serch_tv, homeListview, false);
                TextView tv = linearLayout.findViewById(R.id.tv_content);
                tv.setText(s);
                return linearLayout;
            }
        };
        // 设置适配器
        homeListview.setAdapter(adpter);
        //设置一个标签的点击监听
        homeListview.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(getApplicationContext(), SearchMerchantActivity.class);
                // Sends the tapped keyword as "name" but adds no "activity" extra, so the next
                // screen falls back to its default of 0.
                intent.putExtra("name", list.get(position));
                list.add(etSearch.getText().toString());
                UIUtils.startActivity(intent);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on every resume lets the tags show history saved by a search made just before
        // leaving this screen.
        getData();
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_delete:
                //清除本地搜索记录
                SPutils.remove("history");
                // Both the stored key and the in-memory list are cleared, so the tags stay empty
                // until the next search saves new history.
                list.clear();
                adpter.notifyDataChanged();
                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    //在第一个位置添加搜索关键字
                    for (int i = 0; i < list.size(); i++) {
                        // Entries equal to the typed keyword are removed before it is put back at
                        // the front.
                        if (list.get(i).equals(etSearch.getText().toString())) {
                            list.remove(i);
                        }
                    }
                    // A full list drops its last entry first; e.g. ten entries k0 to k9 plus a new
                    // keyword k become k, k0 to k8.
                    if (list.size() == 10) {
                        list.remove(9);
                    }
                    list.add(0, etSearch.getText().toString());
                    // Serializes the whole list and stores it under the key getData reads.
                    String d = JsonUtils.parseBeantojson(list);
                    LogUtils.d(d);
                    SPutils.put("history", d);
                    LogUtils.d(SPutils.get("history") + "保存成功了");
                }
                // The merchant screen opens even when the box is empty; only non-empty text is
                // added to the history.
                Intent intent = new Intent(getApplicationContext(), SearchMerchantActivity.class);
                intent.putExtra("name", etSearch.getText().toString());
                intent.putExtra("activity", activity);
                UIUtils.startActivity(intent);
                break;
        }
    }
}
