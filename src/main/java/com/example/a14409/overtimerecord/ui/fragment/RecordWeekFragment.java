/*
 * Shows an overtime report for one week, month or year. It works out the period around a start
 * time, queries work-type overtime records in that range, and fills in totals, a longest-streak
 * count, a percentage line, a random tip and up to seven record rows. onViewCreated reads the
 * start time and cycle type from the arguments. setTime must run before loadData, because loadData
 * reads the startTime and endTime it writes. The arrow buttons move startTime outside the current
 * period and repeat that pair; save captures the report view as an image once storage permission
 * is granted, and share copies the shown texts into an intent.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.text.HtmlCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.RecordListActivity;
import com.example.a14409.overtimerecord.ui.activity.ShareActivity;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.random.Random;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the permission callbacks so that a storage grant can finish an image save started
 * from the save button.
 */
public class RecordWeekFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    public static final int TYPE_CYCLE_MONTH=0;     //按月循环
    public static final int TYPE_CYCLE_WEEK=1;      //按周循环
    public static final int TYPE_CYCLE_YEAR=2;      //按年循环

    @BindView(R.id.weekly_date_pre)
    TextView weekly_date_pre;
    @BindView(R.id.weekly_hours)
    TextView weekly_hours;
    @BindView(R.id.weekly_days)
    TextView weekly_days;
    @BindView(R.id.weekly_hours_average)
    TextView weekly_hours_average;
    @BindView(R.id.weekly_views)
    ViewGroup weekly_views;
    @BindView(R.id.weekly_msg)
    TextView weekly_msg;
    @BindView(R.id.weekly_list_more)
    View weekly_list_more;
    @BindView(R.id.pic)
    View pic;
    @BindView(R.id.weekly_date_left)
    View weekly_date_left;
    @BindView(R.id.weekly_date_right)
    View weekly_date_right;
    @BindView(R.id.max_day)
    TextView max_day;
    @BindView(R.id.pro_day)
    TextView pro_day;
    @BindView(R.id.info)
    TextView info;

    /**
     * Inclusive bounds of the shown period in epoch milliseconds; setTime turns startTime into the
     * first millisecond of the period and endTime into its last.
     */
    private long startTime=0;
    private long endTime=0;
    /**
     * One of the TYPE_CYCLE constants; it picks the period length in setTime and the wording in
     * loadData, setInfo and the reported events.
     */
    private int type=0;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weekly,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        Bundle bundle =getArguments();
        // Without arguments the report starts on the period containing now, and type keeps its
        // month default.
        if (bundle!=null){
            startTime=bundle.getLong("startTime",System.currentTimeMillis());
            type=bundle.getInt("type",TYPE_CYCLE_MONTH);
        }else{
            startTime=System.currentTimeMillis();
        }
        setTime();
        loadData();
    }

    /**
     * Snaps startTime to the start of its month, its week (Monday) or its year, and sets endTime
     * to the last millisecond before the next period. endCalendar is cleared to midnight first, so
     * only the date fields set below count.
     */
    private void setTime(){
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(0,0,0,0,0,0);
        endCalendar.set(Calendar.MILLISECOND,0);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startTime);

        if (type==TYPE_CYCLE_MONTH){     //按月
           endCalendar.set(startCalendar.get(Calendar.YEAR),startCalendar.get(Calendar.MONTH),1);
           startTime=endCalendar.getTimeInMillis();
           // Calendar rolls a month index past December into January of the next year, so a
           // December period ends just before January 1.
           endCalendar.set(Calendar.MONTH,startCalendar.get(Calendar.MONTH)+1);
           endTime=endCalendar.getTimeInMillis();
        }else if(type==TYPE_CYCLE_WEEK){        //按周
            endCalendar.set(startCalendar.get(Calendar.YEAR),startCalendar.get(Calendar.MONTH),startCalendar.get(Calendar.DAY_OF_MONTH));
            // startCalendar now refers to the same object as endCalendar, so moving it back to
            // Monday also moves endCalendar, and the seven-day add below starts from that Monday.
            startCalendar=endCalendar;
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; for Wednesday (4) the shift is -4+2 =
            // -2 days to Monday, and Sunday goes back 6 days because it is treated as the end of
            // the week.
            int week=startCalendar.get(Calendar.DAY_OF_WEEK);
            if (week==Calendar.SUNDAY){
                startCalendar.add(Calendar.DAY_OF_YEAR,-6);
            }else{
                startCalendar.add(Calendar.DAY_OF_YEAR,-week+2);
            }
            startTime=startCalendar.getTimeInMillis();
            endCalendar.add(Calendar.HOUR_OF_DAY,24*7);
            endTime=endCalendar.getTimeInMillis();
        }else if(type==TYPE_CYCLE_YEAR){        //按年
            endCalendar.set(startCalendar.get(Calendar.YEAR),Calendar.JANUARY,1);
            startTime=endCalendar.getTimeInMillis();
            endCalendar.set(Calendar.YEAR,startCalendar.get(Calendar.YEAR)+1);
            endTime=endCalendar.getTimeInMillis();
        }

        //结束时间取区间的最后一毫秒
        endTime--;
        LogUtils.w(DateUtils.l2s(startTime,"yyyy年MM月dd日 HH:mm:ss"),DateUtils.l2s(endTime,"yyyy年MM月dd日 HH:mm:ss"));
    }

    private void loadData(){
        // Only WORK-type records inside the inclusive range are fetched; every count and row below
        // comes from this list.
        List<Overtime> list = DB.overtimeDao().selectType(Constents.OverTime_Type.WORK.name(),startTime,endTime);

        //最多加班天数
        long periodDays = (endTime-startTime)/1000/60/60/24 +1;
        // A 30-day month spans 30 days minus 1 ms, which integer division turns into 29, so the +1
        // gives 30; a week gives 7.
        max_day.setText(String.valueOf(periodDays));

        //实际加班天数
        pro_day.setText(String.valueOf(list.size()));

        if (type==TYPE_CYCLE_MONTH) {
            weekly_date_pre.setText(DateUtils.l2s(startTime,"yyyy年MM月"));
        }else{
            // Week and year periods show a start-to-end day range instead of a month label.
            weekly_date_pre.setText(DateUtils.l2s(startTime,"MM月dd日")+"-"+DateUtils.l2s(endTime,"MM月dd日"));
        }

        // Clearing first matters because the arrow buttons reload into the same views.
        weekly_views.removeAllViews();
        weekly_list_more.setVisibility(View.GONE);

        // An empty period shows zeros and the empty layout, and still resets the info line and tip
        // so text from the previous period is not left on screen.
        if (list.size()==0){
            weekly_hours.setText("0小时");
            weekly_hours_average.setText("0小时");
            weekly_days.setText("0天");
            View view=View.inflate(getContext(),R.layout.empty_view,null);
            weekly_views.addView(view);
            setInfo(list,0);
            setView(0);
        }else {

            //总计时间 单位分钟
            long minute = 0;
            List<Long> recordTimes =new ArrayList<>();
            // Sums durations in minutes, so a record of 2 h 30 min adds 150.
            for (Overtime overtime : list) {
                minute += overtime.hour * 60;
                minute += overtime.minute;
                recordTimes.add(overtime.getDate().getTime());
            }

            weekly_hours.setText(String.format("%.02f小时", minute / 60f));
            // The average is per record, not per day of the period: 300 minutes over 2 records
            // shows 2.50小时.
            weekly_hours_average.setText(String.format("%.02f小时", minute / (float) list.size() / 60f));

            //按天循环，计算连加几天的
            int max = 1;
            int day = 1;
            // Finds the longest run of entries whose dates are one calendar day apart in list
            // order; dates on days 1, 2, 3 and 5 give runs of 3 and 1, so max is 3. A run is only
            // stored when it breaks, so the check after the loop catches a run that reaches the
            // last entry.
            for (int i = 1; i < list.size(); i++) {
                if (DateUtils.l2s(list.get(i).date.getTime() - 24 * 60 * 60 * 1000, "yyyy-MM-dd").equals(DateUtils.l2s(list.get(i - 1).date.getTime(), "yyyy-MM-dd"))) {
                    day++;
                } else {
                    if (day > max) {
                        max = day;
                    }
                    day=1;
                }
            }
            if (day > max) {
                max = day;
            }
            weekly_days.setText(String.format("%d天",max));

            setInfo(list,minute);

            // The totals above use the whole list; only the first seven records get rows, and the
            // more button opens the full list.
            if (list.size() > 7) {
                weekly_list_more.setVisibility(View.VISIBLE);
                list = list.subList(0,7);
            }

            for (Overtime overtime : list) {
                // Rows are built only for WORK records, matching the query filter.
                if (Constents.OverTime_Type.getInstance(overtime.type)== Constents.OverTime_Type.WORK) {
                    View view = View.inflate(getContext(), R.layout.item_weekly, null);
                    TextView date = view.findViewById(R.id.weekly_date);
                    date.setText(DateUtils.l2s(overtime.date.getTime(),"MM/dd")+DateUtils.weekStr(overtime.date.getTime()));
                    if (!TextUtils.isEmpty(overtime.remake)) {
                        TextView remark = view.findViewById(R.id.weekly_info);
                        remark.setText(String.format("备注：%s", overtime.remake));
                    }
                    double hourMoney;

                    Constents.OverTime multiple = Constents.OverTime.getInstance(overtime.multiple);
                    // For OTHER the rate is stored in hundredths and divided by 100; the other
                    // multiples read a configured rate by their money key.
                    if (multiple == Constents.OverTime.OTHER) {
                        hourMoney = overtime.hourMoney / 100.0;
                    } else {
                        hourMoney = SalaryUtils.getNumber(multiple.getMoneyKey()).doubleValue();
                    }
                    // 2 h 30 min gives 2.5 hours; at a rate of 40 the row shows ¥100.00.
                    BigDecimal hours = new BigDecimal(overtime.hour + (overtime.minute / 60f));
                    TextView money = view.findViewById(R.id.weekly_price);
                    money.setText(String.format("¥%.02f", new BigDecimal(hourMoney).multiply(hours).floatValue()));
                    TextView time = view.findViewById(R.id.weekly_time);
                    time.setText(String.format("%.02f小时", hours.floatValue()));
                    weekly_views.addView(view);
                }
            }

            setView(minute);
        }
    }

    private void setInfo(List<Overtime> list,long minute){
        int beatPercent=0;
        // beatPercent is a fixed percentage bucket picked from total minutes; the year cycle and an
        // empty period always show 0.
        if (minute!=0) {
            if (type == TYPE_CYCLE_MONTH) {
                if (minute < 8 * 60) {
                    beatPercent = 15;
                } else if (minute < 20 * 60) {
                    beatPercent = 45;
                } else if (minute < 60 * 60) {
                    beatPercent = 75;
                } else {
                    beatPercent = 95;
                }
            } else if (type == TYPE_CYCLE_WEEK) {
                if (minute < 2 * 60) {
                    beatPercent = 15;
                } else if (minute < 5 * 60) {
                    beatPercent = 45;
                } else if (minute < 15 * 60) {
                    beatPercent = 75;
                } else {
                    beatPercent = 95;
                }
            }
        }

        String periodLabel="本年";
        if (type==TYPE_CYCLE_MONTH){
            periodLabel="本月";
        }else if(type==TYPE_CYCLE_WEEK){
            periodLabel="本周";
        }

        // %% prints a literal percent sign; the day count is the number of records, not of
        // distinct dates.
        String infoHtml=String.format(
                "您%s加了<font color='#45C57E'>%d</font>天班，总计加班<font color='#45C57E'>%.02f</font>小时，<br/>超过了<big><font color='#F65151'>%d%%</font></big>的用户",
                periodLabel,list.size(),minute/60f,beatPercent);
        info.setText(HtmlCompat.fromHtml(infoHtml,HtmlCompat.FROM_HTML_MODE_LEGACY));
    }



    /**
     * Picks a random tip from a tier chosen by total minutes: up to 120, up to 600, or more. The
     * empty case passes 0 and gets the lightest tier.
     */
    private void setView(long minute){
        String [] tips;
        if (minute<=2*60){
            tips=new String[]{"轻松工作，轻松生活","您的工作做的很优秀哦","生活随时充满惊喜"};
        }else if(minute<=10*60){
            tips=new String[]{"工作虽重要，也要注意身体哦","偶尔也抽些时间陪陪家人吧","要保持工作和生活平衡哦"};
        }else{
            tips=new String[]{"工作辛苦啦，下班后犒劳下自己吧","努力工作的同时也要保证充足睡眠哦","恭喜你获得“工作狂”称号","是不是该停下狂奔的脚步休息一下了呢"};
        }
        weekly_msg.setText(tips[Random.Default.nextInt(tips.length)]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if the view is destroyed before onViewCreated has bound it.
        if (unbinder!=null)unbinder.unbind();
    }

    @OnClick({R.id.weekly_date_left, R.id.weekly_date_right, R.id.save, R.id.share,R.id.weekly_list_more})
    public void onClick(View v){
        if (v.getId()==R.id.weekly_date_left){      //上一个
            // Stepping one second before the period start lands in the previous period, and
            // setTime then snaps to that period's own start and end.
            startTime=startTime-1000;
            setTime();
            loadData();
        }else if(v.getId()==R.id.weekly_date_right){      //下一个
            // Moving forward is allowed only once the shown period has ended; endTime + 1000 falls
            // inside the next period.
            if (endTime<=System.currentTimeMillis()) {
                startTime =endTime+1000;
                setTime();
                loadData();
            }
        }else if(v.getId()==R.id.save){
            // The save event is reported even when the save is waiting on a permission prompt.
            saveImagePermission();
            if (type==TYPE_CYCLE_WEEK){
                ApiUtils.report("report_save_click:周报");
            }else if(type==TYPE_CYCLE_MONTH) {
                ApiUtils.report("report_save_click:月报");
            }else{
                ApiUtils.report("report_save_click:其他");
            }
        }else if(v.getId()==R.id.share){
            Intent intent = new Intent(getContext(), ShareActivity.class);
            // Share receives the texts exactly as displayed, so it reflects the last loadData.
            intent.putExtra("max",max_day.getText());
            intent.putExtra("pro",pro_day.getText());
            intent.putExtra("time",weekly_date_pre.getText());
            intent.putExtra("hour",weekly_hours.getText());
            intent.putExtra("average",weekly_hours_average.getText());
            intent.putExtra("day",weekly_days.getText());
            intent.putExtra("info",info.getText());
            intent.putExtra("msg",weekly_msg.getText());
            startActivity(intent);

            if (type==TYPE_CYCLE_WEEK){
                ApiUtils.report("report_share_click:周报");
            }else if(type==TYPE_CYCLE_MONTH) {
                ApiUtils.report("report_share_click:月报");
            }else{
                ApiUtils.report("report_share_click:其他");
            }
        }else if(v.getId()==R.id.weekly_list_more){
            Intent intent = new Intent(getContext(), RecordListActivity.class);
            intent.putExtra("startTime",startTime);
            intent.putExtra("endTime",endTime);
            // The enum is passed as a Serializable extra.
            intent.putExtra("type", Constents.OverTime_Type.WORK);
            startActivity(intent);
        }
    }


    private void saveImagePermission(){
        // With permission the save runs now; otherwise it resumes in onPermissionsGranted after
        // the request with code 101.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveView();
        } else {
            EasyPermissions.requestPermissions(this, "需要保存文件的权限",101,Manifest.permission.WRITE_EXTERNAL_STORAGE) ;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what routes the result to the callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void saveView() {
        // getActivity is null once the fragment is detached, and then the save is skipped.
        if (getActivity() != null) {
            //截图时隐藏切换按钮
            weekly_date_left.setVisibility(View.GONE);
            weekly_date_right.setVisibility(View.GONE);
            // The arrows are hidden only around the capture, so the image leaves them out while
            // the screen keeps them.
            Bitmap bitmap = ImageUtils.view2Bitmap(pic);
            weekly_date_left.setVisibility(View.VISIBLE);
            weekly_date_right.setVisibility(View.VISIBLE);
            bitmap = com.jalbedor.lib.utils.ImageUtils.bitmapRadius(bitmap,5, SizeUtils.dp2px(5),true);
            // The same fixed name in the external cache directory is used for every save.
            File file = new File(getActivity().getExternalCacheDir(), "save_temp.png");
            com.jalbedor.lib.utils.ImageUtils.saveImageToGallery(getContext(),bitmap,file);
            XToast.info(getActivity(), "保存成功，请查看图库").show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any granted request resumes the save; the request code is not checked.
        saveView();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings dialog; an ordinary denial just drops the
        // save.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            new AppSettingsDialog.Builder(this).setTitle("需要保存文件的权限").build().show();
        }
    }
}
