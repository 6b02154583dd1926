/*
 * Posts the current time and a greeting chosen by hour.
 */
package unnamed;

import java.util.Calendar;

import main.Game;

final class ShowTimeAction implements Action {
    public final void execute() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        StringBuffer text = new StringBuffer();
        // Unpadded, so 9:05:03 prints as 9:5:3.
        text.append(hour).append(':');
        text.append(calendar.get(Calendar.MINUTE)).append(':');
        text.append(calendar.get(Calendar.SECOND)).append('\n');
        // The hour bands are 0 to 4, 5 to 8, 9 to 12, 13 to 16, 17 to 21 and 22 to 23, one per
        // greeting. Hour 13 picks greeting 3.
        if (hour < 5) {
            text.append(TextResources.chatGreetings[0]);
        } else if (hour < 9) {
            text.append(TextResources.chatGreetings[1]);
        } else if (hour < 13) {
            text.append(TextResources.chatGreetings[2]);
        } else if (hour < 17) {
            text.append(TextResources.chatGreetings[3]);
        } else if (hour < 22) {
            text.append(TextResources.chatGreetings[4]);
        } else {
            text.append(TextResources.chatGreetings[5]);
        }
        Game.pushMessage(text.toString());
    }
}
