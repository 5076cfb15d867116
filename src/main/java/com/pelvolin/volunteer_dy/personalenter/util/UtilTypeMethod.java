/*
 * Supplies fixed lists of id and label pairs, and shows pickers and a multi-choice dialog that
 * write the user's choice into a given TextView. A single lazily created instance holds two shared
 * lists. Each list getter clears its list, refills it and returns that same object. The two
 * option-picker methods load a picker from those getters, then read the same list back by index
 * when a row is picked. The date pickers and the dialog write formatted text straight to the
 * TextView and keep no result of their own.
 */
package com.pelvolin.volunteer_dy.personalenter.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.pelvolin.volunteer_dy.bean.ProvinceBean;
import com.pelvolin.volunteer_dy.bean.TypeMethodResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every getter hands out one of two shared lists, so a caller that keeps a returned list sees it
 * rewritten by the next getter that uses the same list.
 */
public class UtilTypeMethod {

    /**
     * Shared by getActType, getProjectScrcanType and getProjectStartType; each of them clears it
     * first, so it only ever holds the entries of the last one called.
     */
    private List<TypeMethodResult> itemList = new ArrayList<>();

    /**
     * Shared by the four ProvinceBean getters and read again inside the picker listeners. Its
     * contents at selection time decide which label an index maps to.
     */
    private List<ProvinceBean> provinceList = new ArrayList<>();

    /**
     * Replaced by a new picker on every getInitType or getOrgInitType call; it only refers to the
     * most recently shown one.
     */
    private OptionsPickerView pvOptions;

    public static UtilTypeMethod mInstance = null;
    /**
     * Holds the most recent date picker; each getInitTime or getInitTime2 call overwrites it.
     */
    private TimePickerView pvTime;

    /**
     * Private so that instances come only from getInstance.
     */
    private UtilTypeMethod() {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building one.
     */
    public static UtilTypeMethod getInstance() {
        if (mInstance == null) {
            synchronized (UtilTypeMethod.class) {
                if (mInstance == null) {
                    mInstance = new UtilTypeMethod();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns itemList itself rather than a copy, refilled with four entries whose ids run "1" to
     * "4".
     */
    public List<TypeMethodResult> getActType() {
        itemList.clear();
        itemList.add(new TypeMethodResult(false, "1", "娱乐"));
        itemList.add(new TypeMethodResult(false, "2", "热点"));
        itemList.add(new TypeMethodResult(false, "3", "体育"));
        itemList.add(new TypeMethodResult(false, "4", "本地"));
        return itemList;
    }


    /**
     * Puts an entry with id "0" first, the only one built with true as its first argument, ahead
     * of ids "1" to "23". Index i in the returned list therefore holds id i.
     */
    public List<TypeMethodResult> getProjectScrcanType() {
        itemList.clear();
        itemList.add(new TypeMethodResult(true, "0", "全部"));
        itemList.add(new TypeMethodResult(false, "1", "生态环保"));
        itemList.add(new TypeMethodResult(false, "2", "文化艺术"));
        itemList.add(new TypeMethodResult(false, "3", "关爱儿童"));
        itemList.add(new TypeMethodResult(false, "4", "扶老助残"));
        itemList.add(new TypeMethodResult(false, "5", "网络维护"));
        itemList.add(new TypeMethodResult(false, "6", "医疗卫生"));
        itemList.add(new TypeMethodResult(false, "7", "行政支持"));
        itemList.add(new TypeMethodResult(false, "8", "应急平安"));
        itemList.add(new TypeMethodResult(false, "9", "赛会服务"));
        itemList.add(new TypeMethodResult(false, "10", "法律咨询"));
        itemList.add(new TypeMethodResult(false, "11", "教育培训"));
        itemList.add(new TypeMethodResult(false, "12", "社区服务"));
        itemList.add(new TypeMethodResult(false, "13", "活动策划"));
        itemList.add(new TypeMethodResult(false, "14", "礼仪接待"));
        itemList.add(new TypeMethodResult(false, "15", "外语翻译"));
        itemList.add(new TypeMethodResult(false, "16", "摄影摄像"));
        itemList.add(new TypeMethodResult(false, "17", "心理咨询"));
        itemList.add(new TypeMethodResult(false, "18", "信息宣传"));
        itemList.add(new TypeMethodResult(false, "19", "支教助学"));
        itemList.add(new TypeMethodResult(false, "20", "动物保护"));
        itemList.add(new TypeMethodResult(false, "21", "安全生产"));
        itemList.add(new TypeMethodResult(false, "22", "信访维稳"));
        itemList.add(new TypeMethodResult(false, "23", "综合/其它"));
        return itemList;
    }


    /**
     * Refills itemList with three entries, ids "1" to "3", and replaces whatever the other
     * itemList getters had put there.
     */
    public List<TypeMethodResult> getProjectStartType() {
        itemList.clear();
        itemList.add(new TypeMethodResult(false, "1", "报名中"));
        itemList.add(new TypeMethodResult(false, "2", "进行中"));
        itemList.add(new TypeMethodResult(false, "3", "已完成"));
        return itemList;
    }

    /**
     * Fills provinceList with 24 entries with ids 1 to 24. The id is always the list index plus
     * one, which the pickers rely on only through the index.
     */
    public List<ProvinceBean> getProvinceList() {
        provinceList.clear();
        provinceList.add(new ProvinceBean(1L, "生态环保", null, null));
        provinceList.add(new ProvinceBean(2L, "文化艺术", null, null));
        provinceList.add(new ProvinceBean(3L, "关爱儿童", null, null));
        provinceList.add(new ProvinceBean(4L, "扶老助残", null, null));
        provinceList.add(new ProvinceBean(5L, "网络维护", null, null));
        provinceList.add(new ProvinceBean(6L, "医疗卫生", null, null));
        provinceList.add(new ProvinceBean(7L, "行政支持", null, null));
        provinceList.add(new ProvinceBean(8L, "应急平安", null, null));
        provinceList.add(new ProvinceBean(9L, "赛会服务", null, null));
        provinceList.add(new ProvinceBean(10L, "法律咨询", null, null));
        provinceList.add(new ProvinceBean(11L, "教育培训", null, null));
        provinceList.add(new ProvinceBean(12L, "社区服务", null, null));
        provinceList.add(new ProvinceBean(13L, "活动策划", null, null));
        provinceList.add(new ProvinceBean(14L, "礼仪接待", null, null));
        provinceList.add(new ProvinceBean(15L, "外语翻译", null, null));
        provinceList.add(new ProvinceBean(16L, "摄影摄像", null, null));
        provinceList.add(new ProvinceBean(17L, "心理咨询", null, null));
        provinceList.add(new ProvinceBean(18L, "信息宣传", null, null));
        provinceList.add(new ProvinceBean(19L, "支教助学", null, null));
        provinceList.add(new ProvinceBean(20L, "动物保护", null, null));
        provinceList.add(new ProvinceBean(21L, "安全生产", null, null));
        provinceList.add(new ProvinceBean(22L, "信访维稳", null, null));
        provinceList.add(new ProvinceBean(23L, "扶贫助困", null, null));
        provinceList.add(new ProvinceBean(24L, "综合/其它", null, null));
        return provinceList;
    }

    /**
     * Refills provinceList with twelve entries, ids 1 to 12, for the type 1 branch of
     * getOrgInitType.
     */
    public List<ProvinceBean> getOrgProvinceList() {
        provinceList.clear();
        provinceList.add(new ProvinceBean(1L, "党政机关", null, null));
        provinceList.add(new ProvinceBean(2L, "教育事业单位", null, null));
        provinceList.add(new ProvinceBean(3L, "卫生事业单位", null, null));
        provinceList.add(new ProvinceBean(4L, "科技事业单位", null, null));
        provinceList.add(new ProvinceBean(5L, "文化事业单位", null, null));
        provinceList.add(new ProvinceBean(6L, "社会福利事业单位", null, null));
        provinceList.add(new ProvinceBean(7L, "其他事业单位", null, null));
        provinceList.add(new ProvinceBean(8L, "群团组织", null, null));
        provinceList.add(new ProvinceBean(9L, "居委会或村委会", null, null));
        provinceList.add(new ProvinceBean(10L, "国有企业", null, null));
        provinceList.add(new ProvinceBean(11L, "非国有企业", null, null));
        provinceList.add(new ProvinceBean(12L, "其他", null, null));
        return provinceList;
    }

    /**
     * Refills provinceList with eleven entries, ids 1 to 11, for the type 2 branch of
     * getOrgInitType.
     */
    public List<ProvinceBean> getServerProvinceList() {
        provinceList.clear();
        provinceList.add(new ProvinceBean(1L, "文汇街道", null, null));
        provinceList.add(new ProvinceBean(2L, "黄河路街道", null, null));
        provinceList.add(new ProvinceBean(3L, "东城街道", null, null));
        provinceList.add(new ProvinceBean(4L, "辛店街道", null, null));
        provinceList.add(new ProvinceBean(5L, "胜利街道", null, null));
        provinceList.add(new ProvinceBean(6L, "胜园街道", null, null));
        provinceList.add(new ProvinceBean(7L, "牛庄镇", null, null));
        provinceList.add(new ProvinceBean(8L, "六户镇", null, null));
        provinceList.add(new ProvinceBean(9L, "史口镇", null, null));
        provinceList.add(new ProvinceBean(10L, "龙居镇", null, null));
        provinceList.add(new ProvinceBean(11L, "其他", null, null));
        return provinceList;
    }

    /**
     * Refills provinceList with twenty entries, ids 1 to 20. No picker method in this class calls
     * it.
     */
    public List<ProvinceBean> getServerTypeList() {
        provinceList.clear();
        provinceList.add(new ProvinceBean(1L, "维权", null, null));
        provinceList.add(new ProvinceBean(2L, "便民", null, null));
        provinceList.add(new ProvinceBean(3L, "敬老", null, null));
        provinceList.add(new ProvinceBean(4L, "帮困", null, null));
        provinceList.add(new ProvinceBean(5L, "助残", null, null));
        provinceList.add(new ProvinceBean(6L, "助学", null, null));
        provinceList.add(new ProvinceBean(7L, "就业", null, null));
        provinceList.add(new ProvinceBean(8L, "宣传", null, null));
        provinceList.add(new ProvinceBean(9L, "交通", null, null));
        provinceList.add(new ProvinceBean(10L, "平安", null, null));
        provinceList.add(new ProvinceBean(11L, "文体活动", null, null));
        provinceList.add(new ProvinceBean(12L, "市民巡访", null, null));
        provinceList.add(new ProvinceBean(13L, "应急救援", null, null));
        provinceList.add(new ProvinceBean(14L, "科普", null, null));
        provinceList.add(new ProvinceBean(15L, "禁毒", null, null));
        provinceList.add(new ProvinceBean(16L, "文明劝导", null, null));
        provinceList.add(new ProvinceBean(17L, "城市站点", null, null));
        provinceList.add(new ProvinceBean(18L, "医疗卫生", null, null));
        provinceList.add(new ProvinceBean(19L, "语言服务", null, null));
        provinceList.add(new ProvinceBean(20L, "环保", null, null));
        return provinceList;
    }

    /**
     * Shows a date-and-time picker that starts at the current moment and writes the chosen value
     * to textView in the pattern below.
     */
    public void getInitTime(Context context, final TextView textView) {
        // Built per call and captured by the listener, so each picker formats with its own
        // instance. It uses the default locale and time zone.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        pvTime = new TimePickerView(context, TimePickerView.Type.ALL);
        pvTime.setTime(new Date());
        // Non-cyclic wheels stop at their ends instead of wrapping around.
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                textView.setText(simpleDateFormat.format(date));
            }
        });
        pvTime.show();
    }

    /**
     * Date-only variant: same flow as getInitTime, but the wheels show year, month and day and the
     * text keeps only the date part.
     */
    public void getInitTime2(Context context, final TextView textView) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        // Limits the year wheel to this fixed span of years.
        pvTime.setRange(1900, 2050);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                textView.setText(simpleDateFormat.format(date));
            }
        });
        pvTime.show();
    }

    /**
     * Loads the 24-entry list from getProvinceList into a single-level options picker and writes
     * the chosen label to textView.
     */
    public void getInitType(Context context, final TextView textView) {
        pvOptions = new OptionsPickerView(context);
        // The cast holds because provinceList is always created as an ArrayList and the getter
        // returns that field.
        pvOptions.setPicker((ArrayList<ProvinceBean>) getProvinceList());
        pvOptions.setCyclic(false);
        // Starts the wheel on index 2, the third entry.
        pvOptions.setSelectOptions(2);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index into provinceList as it stands when the user picks. The
                // other two indexes are ignored because only one level is set, and the size test
                // skips the write when the list is empty.
                if (provinceList.size() > 0) {
                    textView.setText(provinceList.get(options1).getName().toString());
                }
            }
        });
        pvOptions.show();
    }

    /**
     * type 1 shows the organisation list and type 2 the street and town list. Any other value sets
     * no items on the picker, while the listener still reads provinceList as it currently is.
     */
    public void getOrgInitType(Context context, final int type, final TextView textView) {
        pvOptions = new OptionsPickerView(context);
        if (type == 1) {
            pvOptions.setPicker((ArrayList<ProvinceBean>) getOrgProvinceList());
        } else if (type == 2) {
            pvOptions.setPicker((ArrayList<ProvinceBean>) getServerProvinceList());
        }

        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(2);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (provinceList.size() > 0) {
                    textView.setText(provinceList.get(options1).getName().toString());
                }
            }
        });
        pvOptions.show();
    }


    /**
     * Opens a multi-choice dialog whose items depend on type, and puts the checked labels into tv
     * joined by commas. Type 2 allows at most three choices.
     */
    public void getInitService(final Context context, final TextView tv, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择");
        builder.setInverseBackgroundForced(true);
        // Values of type other than 1 or 2 leave both arrays null.
        String[] strValue = null;
        boolean[] checked = null;
        if (type == 1) {
            strValue = new String[]{"社区志愿者", "青年志愿者", "文明志愿者", "文化志愿者", "医疗志愿者", "教育志愿者", "助残志愿者", "巾帼志愿者", "消防志愿者"};
            checked = new boolean[]{false, false, false, false, false, false, false, false, false};
        } else if (type == 2) {
            strValue = new String[]{"法律服务", "节水护水", "礼仪接待", "摄影摄像", "绿化环保", "心理咨询", "电器维修", "禁毒防艾", "旅游服务", "语言翻译",
                    "德师教育", "消防宣传", "科技宣传", "邻里帮助", "网络文明", "抢险救灾", "自护维权", "节庆赛会", "敬老爱老", "家教助学", "医疗卫生",
                    "文化建设", "扶贫助困", "文明交通", "文明创建", "关爱儿童", "法律咨询", "文化艺术", "信息宣传",
                    "网络维护", "行政支持", "活动策划", "外语翻译", "其他",
            };
            checked = new boolean[]{false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false, false, false, false, false
            };
        }

        // Final copies are needed because the anonymous listeners below capture these arrays.
        final String[] finalStrValue = strValue;
        final boolean[] finalChecked = checked;
        // The dialog toggles finalChecked in place, so at confirm time the array holds the final
        // state of every row.
        builder.setMultiChoiceItems(finalStrValue, finalChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                finalChecked[which] = isChecked;
            }
        });
        // A null listener here still creates the button. Its real handler is attached after show,
        // because the handler set there keeps the dialog open unless it calls dismiss itself.
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            // 取消按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        // getButton only returns the button once the dialog has been shown, so show must come
        // before the lookup below.
        final AlertDialog dialog1 = builder.create();
        dialog1.show();

        dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            // 确定按钮
            @Override
            public void onClick(View v) {
                // Gathers the checked labels into item, each followed by a comma, and counts them
                // through num.
                String item = "";
                List<String> num = new ArrayList<>();
                for (int i = 0; i < finalChecked.length; i++) {
                    if (finalChecked[i]) {
                        num.add(i + "");
                        // For example, checking rows 0 and 2 builds "label0,label2,", and the
                        // substring step below trims it to "label0,label2".
                        item += finalStrValue[i] + ",";
                    }
                }
                // With nothing checked the dialog closes and tv keeps its old text.
                if (num.size() == 0) {
                    // 关闭dialog
                    dialog1.dismiss();
                } else {
                    if (type == 1) {
                        try {
                            // item is non-empty here, because num is non-empty only when at least
                            // one label and its comma were appended, so cutting the last character
                            // removes only the trailing comma.
                            String text = item.substring(0, item.length() - 1);
                            tv.setText(text);
                            dialog1.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (type == 2) {
                        // Four or more checked rows fail this test. The dialog then stays open
                        // with all rows still checked until the user unchecks some or cancels.
                        if (num.size() <= 3) {
                            String text = item.substring(0, item.length() - 1);
                            tv.setText(text);
                            dialog1.dismiss();
                        } else {
                            // Shown instead of dismissing, so the user can fix the selection in
                            // the same dialog.
                            Toast.makeText(context, "最多可选3个", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }
}
