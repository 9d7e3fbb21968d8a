/*
 * Lets the user pick a start and end date, or a single year and month, on three wheel pickers and
 * hands the choice back to the calling screen as an activity result. The lt_start and lt_end tabs
 * flip isStartTime, which decides whether wheel stops are written to pdYear/pdMonth/pdDay or to
 * their N-suffixed end twins. setday rebuilds the day wheel for the edited side's month,
 * setCurrentTime moves the wheels to that side's stored values, and setTime copies those values
 * into the visible labels. The result's type extra is 0 for a month, 1 for a range, or 4 from
 * tv_time_all with no dates, and cancelling sets no result.
 */
package com.elsatro.merchant.module.pagetwo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.utils.TimeUtil;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.SignDialog;

/**
 * 选择日期
 */
public class ChoiceDateActivity extends BaseActivity {

    @BindView(R.id.picker_year)
    NumberPickerView picker_year;
    @BindView(R.id.picker_month)
    NumberPickerView picker_month;
    @BindView(R.id.picker_day)
    NumberPickerView picker_day;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_start_end)
    TextView tv_start_end;
    @BindView(R.id.tv_time_type)
    TextView tv_time_type;
    @BindView(R.id.lt_start)
    LinearLayout lt_start;
    @BindView(R.id.lt_end)
    LinearLayout lt_end;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.tv_time_select)
    TextView tv_time_select;
    @BindView(R.id.lt_daytime)

    LinearLayout lt_daytime;
    @BindView(R.id.title_back)
    TextView title_back;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.tv_time_all)
    TextView tv_time_all;

    /**
     * Stored start date, held as display strings from the picker arrays; initData replaces these
     * defaults with the current date.
     */
    String pdYear = "2018";
    String pdMonth = "01";
    String pdDay = "01";
    /**
     * Stored end date; these stay empty until the end tab is first opened, and an empty pdYearN is
     * what the confirm check and the lt_end branch read as no end date chosen yet.
     */
    String pdYearN = "";
    String pdMonthN = "";
    String pdDayN = "";
    /**
     * Which side the wheels edit: true for start, false for end; the scroll listeners, setday,
     * setTime and setCurrentTime all branch on it.
     */
    boolean isStartTime = true;

    /**
     * True when filtering by year and month only; the day wheel is hidden and confirming returns
     * the text of tv_time_select.
     */
    boolean byMonth = false;
    /**
     * Kept in a field so the dialog's own button listeners can reach it to dismiss it.
     */
    SignDialog signDialog;
    private String[] years;//年
    private String[] months;//月
    /**
     * Day labels for the month being edited; setday replaces this array and the day wheel's values
     * together.
     */
    private String[] days;//日


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_date;
    }

    @Override
    protected void initData() {
        years = getResources().getStringArray(R.array.years);
        months = getResources().getStringArray(R.array.months);

        // setCurrentTime finds each wheel's position by exact string equality with the array
        // entries, so these strings must match the resource arrays' format; a value with no equal
        // entry leaves its wheel where it was.
        String timeYMD = TimeUtil.getTimeYMD();
        pdYear = TimeUtil.getTimeYear();
        pdMonth = TimeUtil.getTimeMonth();
        pdDay = TimeUtil.getTimeDay();

        tv_start_time.setText(timeYMD);
        // Placeholder year-month text; setTime overwrites it with year and month joined by a dash
        // on the first wheel stop or when month mode is turned on.
        tv_time_select.setText(pdYear + "-" + pdMonth + "-");
        initDay();
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("选择时间");
        title_back.setText("取消");
        title_back.setCompoundDrawables(null, null, null, null);
        title_right.setText("确定");
        ViewUtils.setOnClickListeners(this, lt_end, lt_start, tv_time_type, title_back, title_right,tv_time_all);
        // A View holds a single click listener, so this replaces the one just registered for
        // title_right, and confirming is handled here rather than in processClick.
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (byMonth) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("type", 0);
                    intent1.putExtra("time", tv_time_select.getText());
                    setResult(RESULT_OK, intent1);
                    finish();
                } else {
                    // A range is returned only once an end date exists: pdYearN gets filled when
                    // the end tab is opened, and the end label must differ from the 结束日期 text.
                    // Otherwise a dialog asks for a correct time and the screen stays open.
                    if (!TextUtils.isEmpty(pdYearN)
                            && !tv_start_end.getText().toString().equals("结束日期")) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        intent.putExtra("timestart", tv_start_time.getText());
                        intent.putExtra("timeend", tv_start_end.getText());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        signDialog = new SignDialog.Builder(ChoiceDateActivity.this)
                                .setTitleText("请输入正确时间")
                                .setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                    }
                                })
                                .setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                    }
                                }).create();
                        signDialog.show();
                    }

                }


            }
        });

    }


    /**
     * 初始化年月日选择器
     */
    private void initDay() {
        // The year and month lists are fixed; only the day list changes later. setday runs before
        // the day range is set below because it is what fills days.
        picker_year.setDisplayedValues(years);
        picker_month.setDisplayedValues(months);
        setday();
        picker_year.setMaxValue(getResources().getStringArray(R.array.years).length - 1);
        picker_year.setMinValue(0);
        picker_month.setMaxValue(getResources().getStringArray(R.array.months).length - 1);
        picker_month.setMinValue(0);
        picker_day.setMaxValue(days.length - 1);
        picker_day.setMinValue(0);
        setCurrentTime();//设置年月日为当前时间
        // 滚动停止（状态 0）时记录所选值
        picker_year.setOnScrollListener(new NumberPickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPickerView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (isStartTime) {
                        pdYear = picker_year.getContentByCurrValue();
                    } else {
                        pdYearN = picker_year.getContentByCurrValue();
                    }

                    // Year and month changes can alter the month length, so they also rebuild the
                    // day list; a day change below only refreshes the labels.
                    setTime();
                    setday();
                }
            }
        });
        picker_month.setOnScrollListener(new NumberPickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPickerView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (isStartTime) {
                        pdMonth = picker_month.getContentByCurrValue();
                    } else {
                        pdMonthN = picker_month.getContentByCurrValue();
                    }

                    setTime();
                    setday();
                }
            }
        });
        picker_day.setOnScrollListener(new NumberPickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPickerView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (isStartTime) {
                        pdDay = picker_day.getContentByCurrValue();
                    } else {
                        pdDayN = picker_day.getContentByCurrValue();
                    }

                    setTime();
                }
            }
        });


    }


    /**
     * Moves each wheel to the index whose label equals the edited side's stored value, e.g.
     * pdMonth "03" selects the index of "03" in months. With no match the wheel keeps its
     * position; the day search runs over whatever list setday last loaded.
     */
    private void setCurrentTime() {
        if (isStartTime) {
            for (int i = 0; i < years.length; i++) {
                if (years[i].equals(pdYear)) {
                    picker_year.setValue(i);
                }
            }
            for (int i = 0; i < months.length; i++) {
                if (months[i].equals(pdMonth)) {
                    picker_month.setValue(i);
                }
            }
            for (int i = 0; i < days.length; i++) {
                if (days[i].equals(pdDay)) {
                    picker_day.setValue(i);
                }
            }
        } else {
            for (int i = 0; i < years.length; i++) {
                if (years[i].equals(pdYearN)) {
                    picker_year.setValue(i);

                }
            }
            for (int i = 0; i < months.length; i++) {
                if (months[i].equals(pdMonthN)) {
                    picker_month.setValue(i);
                }
            }
            for (int i = 0; i < days.length; i++) {
                if (days[i].equals(pdDayN)) {
                    picker_day.setValue(i);
                }
            }
        }
    }

    /**
     * Swaps the day wheel's labels while keeping the range from min to max index no wider than the
     * list at any step. Growing from 30 to 31 days, the labels go in before max rises to 30;
     * shrinking from 31 to 28, max drops to 27 before the shorter labels go in. The minimum is
     * assumed to stay 0.
     */
    private void setPickerValues(String[] arr) {
        int oldMinValue = picker_day.getMinValue();
        int oldMaxValue = picker_day.getMaxValue();
        int oldDisaplyLength = oldMaxValue - oldMinValue + 1;
        int newDisaplyLength = arr.length - 1 - 0 + 1;
        if (newDisaplyLength > oldDisaplyLength) {
            picker_day.setDisplayedValues(arr);
            picker_day.setMaxValue(arr.length - 1);
        } else {
            picker_day.setMaxValue(arr.length - 1);
            picker_day.setDisplayedValues(arr);
        }
    }

    /**
     * Writes the edited side's full date to its own label and its year-month to tv_time_select.
     * runOnUiThread runs the block at once when already on the main thread and posts it otherwise.
     */
    final void setTime() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isStartTime) {
                    tv_start_time.setText(pdYear + "-" + pdMonth + "-" + pdDay);
                    tv_time_select.setText(pdYear + "-" + pdMonth);
                } else {
                    tv_start_end.setText(pdYearN + "-" + pdMonthN + "-" + pdDayN);
                    tv_time_select.setText(pdYearN + "-" + pdMonthN);
                }

            }
        });

    }

    /**
     * Picks the day list from the edited side's month and, for February, its year, then makes the
     * stored day fit that list.
     */
    final void setday() {
        // Reads the month and year of the side being edited. It assumes they parse as ints.
        int month = Integer.parseInt(isStartTime ? pdMonth : pdMonthN);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = getResources().getStringArray(R.array.day_big);
                setPickerValues(days);
                break;
            case 2:
                int year = Integer.parseInt(isStartTime ? pdYear : pdYearN);
                // Gregorian leap rule: 2024 and 2000 are leap years, 1900 and 2023 are not.
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    days = getResources().getStringArray(R.array.day_feb_leap);
                } else {
                    days = getResources().getStringArray(R.array.day_feb);
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
            default:
                days = getResources().getStringArray(R.array.day_small);
                break;

        }

        setPickerValues(days);
        // The picker clamps a day past the month's end (31 after a move to a 30-day month) to the
        // last day; the stored day follows it, so no impossible date is shown or returned.
        if (Integer.parseInt(isStartTime ? pdDay : pdDayN) > days.length) {
            if (isStartTime) {
                pdDay = days[days.length - 1];
            } else {
                pdDayN = days[days.length - 1];
            }
            setTime();
        }
    }


    @Override
    protected void processClick(View v) {
        super.processClick(v);
        // Handles the views registered in initView, apart from title_right, whose listener was
        // replaced.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            // Returns type 4 with no date extras, so the caller gets no start, end or month.
            case R.id.tv_time_all:
                Intent intent1 = new Intent();
                intent1.putExtra("type", 4);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.tv_time_type:
                byMonth = !byMonth;
                if (byMonth) {
                    tv_time_type.setText("按月筛选");
                    picker_day.setVisibility(View.GONE);
                    lt_daytime.setVisibility(View.GONE);
                    tv_time_select.setVisibility(View.VISIBLE);
                    // Refreshes tv_time_select from the edited side so month mode shows that
                    // side's year and month; switching back only restores the day views.
                    setTime();
                } else {
                    tv_time_type.setText("按日筛选");
                    picker_day.setVisibility(View.VISIBLE);
                    lt_daytime.setVisibility(View.VISIBLE);
                    tv_time_select.setVisibility(View.GONE);

                }
                break;
            case R.id.lt_start:
                isStartTime = true;
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.INVISIBLE);
                tv_start_time.setTextColor(getResources().getColor(R.color.text_select));
                tv_start_end.setTextColor(getResources().getColor(R.color.text_gray));
                setday(); // the day list of the side now edited
                setCurrentTime();
                break;
            case R.id.lt_end:
                isStartTime = false;
                // The first visit to the end tab seeds the end date from the start date, so the
                // end wheels open on the start values and the confirm check can pass.
                if (TextUtils.isEmpty(pdYearN)) {
                    pdYearN = pdYear;
                    pdMonthN = pdMonth;
                    pdDayN = pdDay;
                    tv_start_end.setText(pdYear + "-" + pdMonth + "-" + pdDay);
                }
                // Pickers are moved to the end values, on the end month's day list, before the tab
                // styling changes.
                setday();
                setCurrentTime();
                view_line1.setVisibility(View.INVISIBLE);
                view_line2.setVisibility(View.VISIBLE);
                tv_start_time.setTextColor(getResources().getColor(R.color.text_gray));
                tv_start_end.setTextColor(getResources().getColor(R.color.text_select));

                break;
        }
    }
}
