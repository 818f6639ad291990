/*
 * Callback through which a caller receives one String result.
 */
package app.click;

/* 字符串结果回调 */
public interface StringCallback {

    void onTimeSelected(String value);
}
