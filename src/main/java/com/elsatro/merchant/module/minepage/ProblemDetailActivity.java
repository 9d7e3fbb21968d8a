/*
 * Shows one question and its answer, read from the starting Intent's "title" and "content" extras;
 * the title gets a question prefix and the title bar reads question details.
 */
package com.elsatro.merchant.module.minepage;

import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;

public class ProblemDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String title;
    private String content;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // A missing title extra is null, which string concatenation turns into the text null after
        // the prefix.
        tv_title.setText("问题: "+title);
        tv_content.setText(content);
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("问题详情");
    }

}
