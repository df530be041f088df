/*
 * Callback receiving the Date picked in a date selection.
 */
package decoration.callback;

import java.util.Date;

/**
 * 监听选择的日期
 */
public interface DateCallback {

    void onDateChosen(Date dateTime);

}
