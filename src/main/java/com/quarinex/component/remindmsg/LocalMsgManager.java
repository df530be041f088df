/*
 * Persists reminders as one JSON array under a single key in a private preferences file, and
 * schedules one AlarmManager broadcast per reminder. addLocalMsg reads the whole list, edits it,
 * writes it back and then sets the alarm. The alarm's PendingIntent carries only the reminder id,
 * so LocalMsgReceiver looks the reminder up through getLocalMsg and calls removeLocalMsg for one
 * that does not repeat. All public methods lock the one shared instance, so read-modify-write
 * cycles on the stored list do not interleave.
 */
package com.quarinex.component.remindmsg;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quarinex.component.remindmsg.local.LocalMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the reminders pages asked for (see LocalMsg) and sets an alarm for each; when it goes off,
 * LocalMsgReceiver shows the notification. Reminders are stored in preferences so they survive a
 * restart of the app.
 */
public class LocalMsgManager {

    private static final String PREFS = "kw_local_msg";
    private static final String KEY_LIST = "list";

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile LocalMsgManager instance;

    private final Context context;

    private LocalMsgManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an activity;
        // the context of the first caller wins.
        this.context = context.getApplicationContext();
    }

    public static LocalMsgManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalMsgManager.class) {
                if (instance == null) {
                    instance = new LocalMsgManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Stores the reminder and sets its alarm. A reminder whose time has passed and that does not
     * repeat is dropped.
     */
    public synchronized void addLocalMsg(LocalMsg msg) {
        if (msg == null || TextUtils.isEmpty(msg.getPushContent())) {
            return;
        }
        // A past time is allowed for a repeating reminder, since the alarm manager fires an
        // overdue alarm at once and then keeps repeating.
        if (msg.getAlarmTime() < System.currentTimeMillis() && msg.getAlarmInterval() <= 0) {
            return;
        }
        List<LocalMsg> list = getLocalMsgs();
        if (msg.isReplace()) {
            Iterator<LocalMsg> it = list.iterator();
            while (it.hasNext()) {
                LocalMsg old = it.next();
                // TextUtils.equals treats two null types as equal, so with replace set, a reminder
                // without a type also removes every waiting reminder without a type.
                if (TextUtils.equals(old.getType(), msg.getType())) {
                    cancelAlarm(old);
                    it.remove();
                }
            }
        }
        // Id 0 is never stored by this method, which lets the receiver treat a missing id extra as
        // "no reminder".
        if (msg.getId() == 0) {
            msg.setId(System.currentTimeMillis());
        }
        list.add(msg);
        // The list is saved before the alarm is set, so that when the alarm fires the receiver
        // finds the reminder in preferences.
        save(list);
        setAlarm(msg);
    }

    public synchronized List<LocalMsg> getLocalMsgs() {
        String json = prefs().getString(KEY_LIST, null);
        List<LocalMsg> list = null;
        // Missing or unreadable JSON gives an empty list instead of an exception; callers always
        // get a new list they may change.
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JSON.parseArray(json, LocalMsg.class);
            } catch (RuntimeException e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<LocalMsg>() : new ArrayList<>(list);
    }

    public synchronized LocalMsg getLocalMsg(long id) {
        for (LocalMsg msg : getLocalMsgs()) {
            if (msg.getId() == id) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Forgets a reminder that has been shown and does not repeat.
     */
    public synchronized void removeLocalMsg(long id) {
        List<LocalMsg> list = getLocalMsgs();
        Iterator<LocalMsg> it = list.iterator();
        while (it.hasNext()) {
            LocalMsg msg = it.next();
            if (msg.getId() == id) {
                cancelAlarm(msg);
                it.remove();
            }
        }
        save(list);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save(List<LocalMsg> list) {
        // apply writes asynchronously, but the in-memory preferences are updated at once, so a
        // following getLocalMsgs sees the change.
        prefs().edit().putString(KEY_LIST, JSON.toJSONString(list)).apply();
    }

    private PendingIntent alarmIntent(LocalMsg msg) {
        Intent intent = new Intent(context, LocalMsgReceiver.class);
        intent.putExtra(LocalMsgReceiver.EXTRA_ID, msg.getId());
        // The id, cast to int, is the request code, so each reminder gets its own PendingIntent.
        // cancelAlarm rebuilds the same one, and AlarmManager.cancel matches it.
        return PendingIntent.getBroadcast(context, (int) msg.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void setAlarm(LocalMsg msg) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        long time = msg.getAlarmTime();
        if (msg.getAlarmInterval() > 0) {
            // RTC_WAKEUP measures time on the wall clock and wakes the device; a positive interval
            // repeats the alarm until it is cancelled.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, msg.getAlarmInterval(), alarmIntent(msg));
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmIntent(msg));
        }
    }

    private void cancelAlarm(LocalMsg msg) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(alarmIntent(msg));
        }
    }
}
