/*
 * Durations in milliseconds; a month is fixed at 30 days, and the trailing L keeps each product in
 * long.
 */
package unnamed;

/**
 * 时间常量
 */
public interface TimeConstants {
    long MONTH_MILLIS = 30 * 24 * 60 * 60 * 1000L;
    long SECOND_MILLIS = 1000L;
    long MINUTE_MILLIS = 60 * 1000L;
    long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L;
    long HOUR_MILLIS = 60 * 60 * 1000L;
    long DAY_MILLIS = 24 * 60 * 60 * 1000L;
}
