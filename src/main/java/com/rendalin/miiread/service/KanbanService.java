/*
 * Runs a background thread that adds one second to the stored read duration on each tick and,
 * while the kanban switch is on and the controller is not open, collects intents and broadcasts
 * the newest once the check interval has passed. The static interval, last-check time and intent
 * list are shared by every instance and guarded by kanbanLock, which the static getters and
 * setters also take. The stopThis method sends the stop action to onStartCommand, which sets the
 * stop flag and calls stopSelf. The loop then ends at its next check.
 */
package com.rendalin.miiread.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.rendalin.miiread.AppConf;
import com.rendalin.miiread.ui.extra.kanban.KanbanController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class KanbanService extends Service {

    private final static String stopKanban = "stopKanban";
    public final static ReentrantLock kanbanLock = new ReentrantLock();
    private final static List<Intent> kanbanIntentList = new ArrayList<>();
    private final static AtomicInteger kanbanActionListTicker = new AtomicInteger(0);
    /**
     * Default interval is 30 minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    private static long kanbanCheckTimeDelta = 30 * 60 * 1000;
    /**
     * A value of -1 means no check has started; the first processing cycle stamps the current
     * time, so no broadcast comes earlier than one full interval after that.
     */
    private static long kanbanLstCheckTime = -1;
    /**
     * The field is volatile so the worker thread sees a stop set from onStartCommand or onDestroy.
     */
    private volatile boolean shouldStopKanban = false;

    public static long getKanbanCheckTimeDelta() {
        kanbanLock.lock();
        try {
            return kanbanCheckTimeDelta;
        } finally {
            kanbanLock.unlock();
        }
    }

    public static void resetKanbanLstCheckTime() {
        kanbanLock.lock();
        try {
            kanbanLstCheckTime = -1;
        } finally {
            kanbanLock.unlock();
        }
    }

    private void run() {
        new Thread(() -> {
            while (!shouldStopKanban) {
                // The duration grows by 1000 ms on every pass, whether the switch is on or off.
                AppConf.INSTANCE.setKanbanReadDuration(AppConf.INSTANCE.getKanbanReadDuration() + 1000);
                if (AppConf.INSTANCE.getKanbanSwitch()) {
                    // While the controller is open, the loop sleeps and skips the rest, so no
                    // intents are queued and the ticker does not move.
                    if (KanbanController.getInstance().getStates() == KanbanController.States.OPEN) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                    // queue an intent on each of five ticks, then broadcast the latest one once the check delta has passed
                    if (kanbanActionListTicker.get() < 5) {
                        kanbanActionListTicker.incrementAndGet();
                        kanbanLock.lock();
                        try {
                            kanbanIntentList.add(new Intent("ACTION_KANBAN"));
                        } finally {
                            kanbanLock.unlock();
                        }
                    } else {
                        kanbanActionListTicker.set(0);
                        // One cycle is six ticks: five add an intent and the sixth resets the
                        // ticker and handles the list.
                        if (kanbanIntentList.size() > 0) {
                            long curr = System.currentTimeMillis();
                            kanbanLock.lock();
                            try {
                                if (kanbanLstCheckTime == -1) {
                                    kanbanLstCheckTime = curr;
                                } else if (curr - kanbanLstCheckTime > kanbanCheckTimeDelta) {
                                    try {
                                        // Every queued intent carries the same action, so
                                        // broadcasting only the last gives one broadcast per
                                        // cycle; the check time is not updated here, so later
                                        // cycles keep broadcasting until it is reset.
                                        sendBroadcast(kanbanIntentList.get(kanbanIntentList.size() - 1));
                                    } catch (Exception ignored) { }
                                }
                                // The list is cleared whether or not a broadcast went out, so
                                // intents never carry over between cycles.
                                kanbanIntentList.clear();
                            } finally {
                                kanbanLock.unlock();
                            }
                        }
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void setKanbanCheckTimeDelta(int val) {
        kanbanLock.lock();
        try {
            // Converts minutes to milliseconds, for example 15 becomes 900,000.
            kanbanCheckTimeDelta = val * 60 * 1000;
        } finally {
            kanbanLock.unlock();
        }
    }

    public static void setKanbanLstCheckTime(int val) {
        kanbanLock.lock();
        try {
            // Compared against System.currentTimeMillis, so the value is in milliseconds.
            kanbanLstCheckTime = val;
        } finally {
            kanbanLock.unlock();
        }
    }

    public static void stopThis(Context context) {
        Intent serviceIntent = new Intent(context, KanbanService.class);
        serviceIntent.setAction(stopKanban);
        context.startService(serviceIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.run();
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        shouldStopKanban = true;
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (stopKanban.equals(action)) {
                    shouldStopKanban = true;
                    stopSelf();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public MBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService gives the running service instance.
        return new MBinder();
    }

    public class MBinder extends Binder {
        public KanbanService getService() {
            return KanbanService.this;
        }
    }

}
