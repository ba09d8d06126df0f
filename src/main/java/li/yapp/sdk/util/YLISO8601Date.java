/*
 * Turns ISO 8601 style strings into one of four shapes and answers questions about them. An
 * all-digit string becomes a remaining time, "P<n>H" becomes a relative offset, "a/b" becomes a
 * term whose from and to are parsed recursively, and anything else becomes an absolute Date.
 * Time-only text falls back to today's date. The flags term, relative, remain and dateOnly record
 * which shape parse chose. inRange reads those flags on a term's from and to to test a Date, and
 * may rewrite their dates while doing so.
 */
package li.yapp.sdk.util;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import li.yapp.sdk.R;

import org.joda.time.Duration;

/**
 * ISO8601形式の日時・期間・相対時間・残り時間を扱うクラス
 */
public class YLISO8601Date {
    /**
     * Shared by every SimpleDateFormat built in this class (currentString, parse, getDateString),
     * so changing it affects all later calls on every instance.
     */
    public static Locale locale = Locale.JAPAN;

    /**
     * 期間を表す場合はtrue
     */
    public boolean term = false;
    /**
     * 開始日時
     */
    public YLISO8601Date from;
    /**
     * 終了日時
     */
    public YLISO8601Date to;

    /**
     * 相対時間を表す場合はtrue
     */
    public boolean relative = false;
    /**
     * 相対時間(秒)
     */
    public int relativeSeconds = 0;
    /**
     * 文字列に 'T' が含まれない場合には true.
     *
     * <p> 期間判定時には、判定対象の日付に合わせて日付部分が置き換えられる。</p>
     */
    public boolean dateOnly = false;
    /**
     * 日時表記の場合は false
     */
    public boolean remain = false;
    /**
     * 残り時間
     */
    public long remainMillis = 0;
    /**
     * 日時
     */
    public Date date;

    /**
     * 日付文字列フォーマット
     */
    public static final int TIMEFORMAT_DATE = 1;
    /**
     * 日付文字列フォーマット
     */
    public static final int TIMEFORMAT_INPUT_FORMAT = 2;

    /**
     * 既定のコンストラクタ
     */
    public YLISO8601Date() {
    }

    /**
     * 現在日時を ISO8601形式で返す
     *
     * @return YLISO8601形式 現在日時
     */
    public static String currentString() {
        Date date = new Date();
        // Uses the same pattern as parse's absolute-date branch, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz",locale);
        return format.format(date);
    }

    /**
     * 残り時間 を 日時表記に変換して返す
     *
     * @param context 利用時の Context
     * @param millis  変換対象の残り時間
     * @return 文字列表記の残り時間
     */
    public static String remainToString(Context context, long millis) {
        Duration duration;
        if (millis == 0) {
            duration = Duration.ZERO;
        } else {
            duration = new Duration(millis);
        }
        // Each unit is a whole count of the total, and the res values below strip the larger unit.
        // For example, 90061000 ms gives sec 90061, min 1501, hour 25 and day 1, so resHour,
        // resMin and resSec are each 1.
        long msec = duration.getMillis();
        long sec = msec / 1000;
        long min = msec / (60 * 1000);
        long hour = msec / (60 * 60 * 1000);
        long day = msec / (24 * 60 * 60 * 1000);

        long resDay = day;
        long resHour = hour - day * 24;
        long resMin = min - hour * 60;
        long resSec = sec - min * 60;

        String formatDay = String.format(Locale.US, "%d", resDay);
        String formatHour = String.format(Locale.US, "%02d", resHour);
        String formatMin = String.format(Locale.US, "%02d", resMin);
        String formatSec = String.format(Locale.US, "%02d", resSec);

        // Starts with the minutes:seconds format and switches to the day-only format when at least
        // one whole day remains. Otherwise it uses the hours:minutes:seconds format when at least
        // one hour remains, so the 90061000 ms example shows only the day count.
        String format = context.getString(R.string.remaining_time_format3, formatMin, formatSec);
        if (resDay > 0) {
            format = context.getString(R.string.remaining_time_format1, formatDay);
        } else if (resHour > 0) {
            format = context.getString(R.string.remaining_time_format2, formatHour, formatMin, formatSec);
        }
        return format;
    }
    
    /**
     * Formats as "yyyy/MM/dd HH:mm" in tz, and a null tz leaves the formatter's default zone.
     */
    public static String getDateStringSeparateSlash(Date date, TimeZone tz){
        YLISO8601Date ymd = new YLISO8601Date();
        ymd.setDate(date);
        return ymd.getDateString(TIMEFORMAT_INPUT_FORMAT,"yyyy/MM/dd HH:mm", tz);
    }

    /**
     * 与えられた文字を ISO8601形式で受け取り YLISO8601Dateに変換する
     *
     * @param text 対象文字列
     * @return 変換された YLISO8601Date
     */
    public static YLISO8601Date parse(String text) {
        // Rewrites a trailing "+09:00" style offset to "+0900" so the 'z' pattern letter can parse
        // it as an RFC 822 offset.
        text = Pattern.compile("([+-]\\d{2}):(\\d{2})$").matcher(text).replaceFirst("$1$2"); // Colon-Adapt

        YLISO8601Date ymd = new YLISO8601Date();
        Pattern pnumber = Pattern.compile("^([0-9]+)$");
        Matcher mnumber = pnumber.matcher(text);
        Pattern prel = Pattern.compile("P([0-9]+)H");
        Matcher mrel = prel.matcher(text);
        // A bare number counts seconds and is stored as milliseconds, so "90" becomes 90000.
        if (mnumber.matches()) {
            ymd.setRemainMillis(Long.parseLong(mnumber.group(1)) * 1000);
            ymd.setRemain(true);
        } else if (mrel.matches()) {
            ymd.setRelative(true);
            /* PnnH から 相対時間を秒で取得 */
            try {
                int relative = Integer.parseInt(mrel.group(1)) * 60 * 60;
                ymd.setRelativeSeconds(relative);
            } catch (NumberFormatException e) {
                ymd.setRelativeSeconds(0);
            }
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz",locale);
            // Exactly two parts make a term. Each side goes back through parse, so either side may
            // itself be relative, remaining or time-only.
            String[] terms = text.split("/");
            if (terms.length == 2) {
                ymd.setTerm(true);
                ymd.setFrom(parse(terms[0]));
                ymd.setTo(parse(terms[1]));
            } else {
                // Text without 'T' fails the first parse because the pattern needs 'T'. The
                // fallback then prepends today's "yyyy-MM-dd'T'", so dateOnly really marks a time
                // of day anchored to the parse day.
                String[] setTiem = text.split("T");
                if (setTiem.length == 1) {
                    ymd.setDateOnly(true);
                }
                try {
                    Date date = format.parse(text);
                    ymd.setDate(date);
                } catch (ParseException e) {
                    Date currentDate = new Date();
                    String currentDateText = new SimpleDateFormat("yyyy-MM-dd'T'",locale).format(currentDate);
                    try {
                        Date date = format.parse(currentDateText + text);
                        ymd.setDate(date);
                    } catch (ParseException e1) {
                        // When both attempts fail, date stays null and no flag records the
                        // failure.
                        Log.e("YLISO8601Date", "[YLISO8601Date][date] e.message=" + e1.getMessage(), e1);
                    }
                }
            }
        }
        return ymd;
    }

    /**
     * ymd 取得.
     *
     * <p> 含まれる情報によって ymdが入らないものがある </p>
     *
     * @return ymd
     */
    public Date getDate() {
        return this.date;
    }

    /**
     * YLISO8601Date で持っている情報を指定したフォーマットで文字列に変換する
     *
     * @param type   固定フォーマットか、指定したフォーマットかを指定する(TIMEFORMAT_DATE, TIMEFORMAT_INPUT_FORMAT)
     * @param format 文字列の形式
     * @param tz     時間帯
     * @return String 指定したフォーマットの日時
     */
    public String getDateString(int type, String format, TimeZone tz) {
        SimpleDateFormat sdf = null;
        switch (type) {
            // TIMEFORMAT_DATE ignores the format argument, and any other type value returns null.
            case TIMEFORMAT_DATE:
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",locale);
                break;
            case TIMEFORMAT_INPUT_FORMAT:
                sdf = new SimpleDateFormat(format,locale);
                break;
            default:
                sdf = null;
        }
        if (sdf != null) {
            if (tz != null) {
                sdf.setTimeZone(tz);
            }
            return sdf.format(date);
        }
        return null;
    }

    /**
     * 開始日時を取得する
     *
     * @return YLISO8601Date  開始日時
     */
    public YLISO8601Date getFrom() {
        return from;
    }

    /**
     * 相対時間を取得する
     *
     * @return 秒単位の相対時間
     */
    public int getRelativeSeconds() {
        return relativeSeconds;
    }

    /**
     * 残り時間を取得する
     *
     * @return ミリ秒単位の残り時間
     */
    public long getRemain() {
        return remainMillis;
    }

    /**
     * 終了日時を取得する
     *
     * @return YLISO8601Date  終了日時
     */
    public YLISO8601Date getTo() {
        return to;
    }

    /**
     * 与えられた日時が YLISO8601Date 内の日時に存在するか判別する
     *
     * @param date 判定対象の Date
     * @return 存在していれば true, 存在していなければ false
     */
    public boolean inRange(Date date) {
        // Only a term with absolute or time-only ends can be tested. A relative start has no
        // instant to measure from, so it yields false.
        if ((null == this.from) || (null == this.to) || this.from.isTerm() || this.to.isTerm()){
            return false;
        } else if (this.from.isRelative()) {
            return false;
        }
        // A time-only start is moved onto the calendar day of date, keeping its time of day. If
        // that lands after date, it steps back one day, so the most recent window start at or
        // before date is used. For example, a 22:00 start tested at 01:00 becomes 22:00 on the
        // previous day. The same shift moves a time-only end, which keeps the span length.
        if (this.from.dateOnly) {
            Date from_date = this.from.date;
            Calendar cal = Calendar.getInstance();
            Calendar ncal = Calendar.getInstance();
            cal.setTime(date);
            ncal.setTime(from_date);
            ncal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            ncal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            ncal.set(Calendar.DATE, cal.get(Calendar.DATE));
            if (ncal.after(cal)) {
                ncal.add(Calendar.DATE, -1);
            }
            long shift = ncal.getTimeInMillis() - from_date.getTime();
            // Writes the shifted values back into from and to, so a later call starts from these
            // dates rather than from the parse-day values.
            this.from.date = ncal.getTime();
            if (this.to.dateOnly && !this.to.isRelative() && this.to.date != null) {
                this.to.date = new Date(this.to.date.getTime() + shift);
            }
        }
        // The comparisons are strict, so a date equal to the start or the end counts as inside.
        if (this.from.date.after(date)) {
            return false;
        } else if (!this.to.isRelative()) {
            if (this.to.date.before(date)) {
                return false;
            }
        } else {
            // A relative end is measured from the start. For example, a 10:00 start with "P2H"
            // accepts dates up to 12:00.
            Calendar cal = Calendar.getInstance();
            cal.setTime(this.from.date);
            cal.add(Calendar.SECOND, this.to.getRelativeSeconds());
            if (cal.getTime().before(date)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 期間かどうかを判別する
     *
     * @return 期間なら true, 期間ではないなら false
     */
    public boolean isTerm() {
        return term;
    }

    /**
     * 相対時間かどうかを判別する
     *
     * @return 相対時間なら true, 相対時間ではないなら false
     */
    public boolean isRelative() {
        return relative;
    }

    /**
     * 残り時間かどうかを判別する
     *
     * @return 残り時間なら true, 残り時間ではないなら false
     */
    public boolean isRemain() {
        return remain;
    }

    /**
     * 日時情報を文字列に変換する
     */
    @Override
    public String toString() {
        // Lists only the parts that are set. from and to print through their own toString, so a
        // term shows its nested values.
        List<String> array = new ArrayList<String>();
        if (null != from) {
            array.add("from = " + from);
        }
        if (null != to) {
            array.add("to = " + to);
        }
        if (null != date)  {
            array.add("date = " + date);
        }
        if (this.relative) {
            array.add("relativeSecond = " + this.relativeSeconds);
        }

        return "<YLISO8601Date "
                + YLStringUtil.join(array.toArray(new String[array.size()]), ",")
                + " >";
    }

    /**
     * 相対時間をセットする
     *
     * @param relativeSeconds 相対時間(秒)
     */
    private void setRelativeSeconds(int relativeSeconds) {
        this.relativeSeconds = relativeSeconds;
    }

    private void setRemain(boolean isRemain) {
        this.remain = isRemain;
    }

    private void setRelative(boolean isRelative) {
        this.relative = isRelative;
    }

    private void setFrom(YLISO8601Date from) {
        this.from = from;
    }

    private void setTo(YLISO8601Date to) {
        this.to = to;
    }

    private void setTerm(boolean isTerm) {
        this.term = isTerm;
    }

    private void setRemainMillis(long millis) {
        this.remainMillis = millis;
    }

    /**
     * Keeps the given reference. getDateString formats it, and inRange may replace it on a term's
     * from or to.
     */
    private void setDate(Date date) {
        this.date = date;
    }

    private void setDateOnly(boolean isDateOnly) {
        this.dateOnly = isDateOnly;
    }
}
