/*
 * Adds events with a five-minute alert to the device calendar through the calendar content
 * provider, and checks for or deletes existing events. addEvent gets a calendar id through
 * getOrCreateCalendarId, which falls back to createCalendar when queryCalendarId finds none.
 * Events are written with the app name as their location. hasEvent only matches rows whose
 * location equals that name.
 */
package app.util3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import config.AppConfig;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 添加日历事件的辅助类
 */

public class CalendarHelper {
    /**
     * Provider URIs for calendars, events and reminders; every query, insert and delete here is
     * built from these strings.
     */
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";
    private static String calendarName = "appcalendar";
    /**
     * The account name and type are written both as column values and as query parameters in
     * createCalendar.
     */
    private static String accountName = "appcalendar"; // 账户名称
    private static String accountType = "com.android.appcalendar"; // 账户类型
    private static String calendarDisplayName = "appcalendar"; // 账户的日历显示名称

    /**
     * 创建日历账户
     *
     * @return 新账户id，失败返回-1
     */
    private static long createCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues calendarValues = new ContentValues();
        calendarValues.put(CalendarContract.Calendars.NAME, calendarName);
        calendarValues.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        calendarValues.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        calendarValues.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        calendarValues.put(CalendarContract.Calendars.VISIBLE, 1);
        calendarValues.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        calendarValues.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendarValues.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendarValues.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        calendarValues.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        calendarValues.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // Inserting as a sync adapter, with CALLER_IS_SYNCADAPTER and the account name and type on
        // the URI, is what lets the provider accept a new calendar row.
        Uri calendarUri = Uri.parse(calendarsUri).buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType).build();
        Uri result = context.getContentResolver().insert(calendarUri, calendarValues);
        // A null insert result maps to -1; otherwise the id is the last path segment of the
        // returned URI.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 获取日历账户id
     *
     * @return 账户id
     */
    private static int getOrCreateCalendarId(Context context) {
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        } else {
            // The id from createCalendar only serves as a success check; the result comes from
            // querying again, so it is whichever calendar row queryCalendarId sees first.
            long id = createCalendar(context);
            if (id >= 0) {
                return queryCalendarId(context);
            } else {
                return -1;
            }
        }

    }

    private static int queryCalendarId(Context context) {
        // No selection or sort is given, so the result is the _ID of the first row among all
        // calendars on the device, of any account. A null cursor or an empty table gives -1.
        Cursor calendarCursor = context.getContentResolver().
                query(Uri.parse(calendarsUri), null, null, null, null);
        if (calendarCursor == null) {
            return -1;
        }
        try {
            if (calendarCursor.getCount() > 0) {
                calendarCursor.moveToFirst();
                return calendarCursor.getInt(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
            return -1;
        } finally {
            calendarCursor.close();
        }

    }

    /**
     * 删除掉同名的事项
     */
    @Deprecated
    public static void deleteEventsByTitle(Context context, String title) {
        if (context == null) {
            return;
        }
        // Reads every event on the device and compares titles in Java rather than in a selection.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null,
                null, null);
        if (eventCursor == null) {
            return;
        }
        try {
            if (eventCursor.getCount() > 0) {
                eventCursor.moveToFirst();
                while (!eventCursor.isAfterLast()) {
                    String evtitle = eventCursor.getString(eventCursor
                            .getColumnIndex(CalendarContract.Events.TITLE));
                    // A null or empty title deletes nothing; each row whose title equals it is
                    // deleted by its id.
                    if (!TextUtils.isEmpty(title) && title.equals(evtitle)) {
                        int id = eventCursor.getInt(eventCursor
                                .getColumnIndex(CalendarContract.Events._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A -1 row count stops the loop and leaves the remaining matching events
                        // in place.
                        if (rows == -1) {
                            return;
                        }
                    }
                    eventCursor.moveToNext();
                }
            }
        } finally {
            eventCursor.close();
        }
    }

    /**
     * 添加日历事项，并设置提前5分钟提醒
     */
    public static boolean addEvent(Context context, String title, String content, long beginTime, long endTime) {
        // A null context, or an empty title or content, fails at once without touching the
        // provider.
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return false;
        }
        int calId = getOrCreateCalendarId(context);
        if (calId < 0) {
            return false;
        }
        // A zero beginTime means now. A zero endTime means 30 minutes after the start, so a
        // beginTime of 1,000,000 ms gives an endTime of 2,800,000 ms.
        if (beginTime == 0) {
            beginTime = Calendar.getInstance().getTimeInMillis();
        }
        try {
            if (endTime == 0) {
                endTime = beginTime + 30 * 60 * 1000;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, beginTime);
            event.put(CalendarContract.Events.DTEND, endTime);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, content);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.EVENT_LOCATION, AppConfig.getAppName());
            event.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, context.getPackageName());

            event.put(CalendarContract.Events.EVENT_TIMEZONE,
                    TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(Uri.parse(eventsUri),
                    event);
            // If the insert returned null, parseId throws, and the catch below turns that into
            // false.
            long eventId = ContentUris.parseId(eventUri);
            if (eventId == 0) {
                return false;
            }
            // The reminder fires 5 minutes before DTSTART as an alert. If this insert fails the
            // method returns false, but the event stays in the calendar.
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            values.put(CalendarContract.Reminders.MINUTES, 5);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri reminderUri = context.getContentResolver().insert(Uri.parse(remindersUri), values);
            return reminderUri != null && ContentUris.parseId(reminderUri) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断当前设备是否存在相同标题、描述和起止时间的事项
     */
    public static boolean hasEvent(Context context, String title, String des, long startTime, long endTime) {
        if (context == null) {
            return false;
        }
        // Neither this id nor the next one is used in the query below; both only decide whether it
        // runs.
        int calId = queryCalendarId(context);
        if (calId < 0) {
            return false;
        }
        int eventId = getOrCreateCalendarId(context);
        if (eventId < 0) {
            return false;
        }
        // Matches the title, a location equal to the app name, the description, and exact start
        // and end times. The times are passed as decimal text, so 5000 becomes "5000", and any
        // matching row gives true.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(eventsUri), null,
                "title=?"
                        + " and "
                        + CalendarContract.Events.EVENT_LOCATION
                        + "=? and description=? and dtstart=? and dtend=? ",
                new String[]{title, AppConfig.getAppName(), des, startTime + "", endTime + ""}, null);
        if (eventCursor == null) {
            return false;
        }
        try {
            return eventCursor.moveToNext();
        } finally {
            eventCursor.close();
        }
    }
}
