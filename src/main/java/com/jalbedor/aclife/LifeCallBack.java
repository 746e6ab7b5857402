/*
 * Records how long each activity stays in the foreground and queues the records for upload.
 * Resuming an activity opens a visit keyed by its local class name; pausing it stamps the end
 * time, saves the visit to an on-disk store, and asks UpMsg to start its upload thread. Other
 * lifecycle events are ignored.
 */
package com.jalbedor.aclife;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import io.objectbox.Box;

import java.util.HashMap;

public class LifeCallBack implements Application.ActivityLifecycleCallbacks {


     /**
      * Opens the store in the app cache directory when this object is constructed, so the utility
      * library's app must be set by then.
      */
     Box<ActLifeBean> actLifeBeanBox = MyObjectBox.builder()
             .directory(Utils.getApp().getCacheDir())
             .build()
             .boxFor(ActLifeBean.class);
    /**
     * Holds visits that have started but not ended, one per class name; a second resume of the
     * same name replaces the first.
     */
    HashMap<String,ActLifeBean> openVisits = new HashMap<>();
    UpMsg upMsg = new UpMsg(actLifeBeanBox);
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActLifeBean visit = new ActLifeBean();
        visit.name = activity.getLocalClassName();
        visit.startTime = System.currentTimeMillis();
        openVisits.put(visit.name,visit);

    }

    @Override
    public void onActivityPaused(Activity activity) {
        String clsName = activity.getLocalClassName();
        // A pause with no matching resume saves nothing but still triggers upload.
        if (openVisits.containsKey(clsName)){
            ActLifeBean lifeBean = openVisits.get(clsName);
            lifeBean.endTime = System.currentTimeMillis();
            actLifeBeanBox.put(lifeBean);
            openVisits.remove(clsName);
        }
        // Called on every pause; UpMsg itself decides whether a thread starts.
        upMsg.upLoad();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
