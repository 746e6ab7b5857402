/*
 * Uploads stored activity visits as daily usage reports. upLoad starts a background thread at most
 * once for this object; run takes the first stored visit and, if it ended at least a day ago,
 * pulls every visit ending within a day of it, reports the batch, deletes it and repeats.
 * reportBatch sums durations per activity name and sends one line per name plus one overall total,
 * all dated by the first visit's end day.
 */
package com.jalbedor.aclife;

import com.blankj.utilcode.constant.TimeConstants;
import com.jalbedor.baselibrary.utils.ApiUtils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UpMsg implements Runnable{

    /**
     * Set on the first upLoad and never cleared here, so later calls do not start another thread.
     */
    boolean isLoad = false;
    Box<ActLifeBean> actLifeBeanBox;


    public UpMsg(Box<ActLifeBean> actLifeBeanBox) {
        this.actLifeBeanBox = actLifeBeanBox;
    }

    public void upLoad(){
        if(!isLoad){
            isLoad = true;
            new Thread(this).start();
        }
    }

    @Override
    public void run() {
        ActLifeBean bean = actLifeBeanBox.query().build().findFirst();
        // Uploading starts only once the oldest row ended at least a day ago.
        if (bean != null && System.currentTimeMillis() - bean.endTime >= TimeConstants.DAY){
            QueryBuilder<ActLifeBean> builder = actLifeBeanBox.query();
            // Example: if the first row ended at time T, all rows with endTime below T + 86400000
            // ms form the batch.
            builder.less(ActLifeBean_.endTime,bean.endTime + TimeConstants.DAY);
            List<ActLifeBean> beanList= builder.build().find();
            reportBatch(beanList);
            // Rows are deleted only after reportBatch returns, which does not wait for any server
            // reply.
            actLifeBeanBox.remove(beanList);
            // Repeats on the remaining rows; it stops once the first row is less than a day old or
            // the box is empty.
            run();
        }
    }

    private void reportBatch(List<ActLifeBean> beans) {
        if (beans.size() == 0){
            return;
        }
        ActLifeBean startBean = beans.get(0);
        HashMap<String,Long> durationByName = new HashMap<>();

        for (ActLifeBean bean : beans){
            // Durations add up per name, e.g. visits of 3000 ms and 2500 ms to "MainActivity" give
            // 5500 ms.
            Long time = 0l;
            if (durationByName.containsKey(bean.name)){
                time = durationByName.get(bean.name);
                durationByName.remove(bean.name);
            }

            durationByName.put(bean.name,(bean.endTime -bean.startTime) + time);
        }

        // Formats in the device's default time zone, so the reported day depends on it.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");


        for (String key :durationByName.keySet()){
            Long time = durationByName.get(key);
            if (time != null){
                // Converted to whole seconds after summing, so 5500 ms reports 5.
                long msgTime = time/1000;

                ApiUtils.report(String.format("app_act_life:%s:%s:%d",dataFormat.format(new Date(startBean.endTime)) ,key,msgTime ));
            }
        }

        long lifeTime = 0l;
        for (Long value : durationByName.values()){
            if (value != null){
                // Each name's total is truncated to seconds before adding, so 1500 ms and 1500 ms
                // give 2, not 3.
                lifeTime += value/1000;
            }
        }

        ApiUtils.report(String.format("app_use_life:%s:%d",dataFormat.format(new Date(startBean.endTime)) ,lifeTime));


    }
}
