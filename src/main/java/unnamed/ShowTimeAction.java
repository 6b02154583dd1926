package unnamed;

import java.util.Calendar;

import main.Game;

final class ShowTimeAction implements Action {
    public final void execute() {
        Calendar calendar = Calendar.getInstance();
        StringBuffer stringbuffer = new StringBuffer();
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, unpadded, so 9:05:03 prints as
        // 9:5:3.
        stringbuffer.append(calendar.get(11)).append(':');
        stringbuffer.append(calendar.get(12)).append(':');
        stringbuffer.append(calendar.get(13)).append('\n');
        int i;
        // Greeting bands by hour: below 5, 5 to 8, 9 to 12, 13 to 16, 17 to 21, and 22 or later.
        if ((i = calendar.get(11)) < 5) {
            stringbuffer.append(TextResources.chatGreetings[0]);
        } else if (i < 9) {
            stringbuffer.append(TextResources.chatGreetings[1]);
        } else if (i < 13) {
            stringbuffer.append(TextResources.chatGreetings[2]);
        } else if (i < 17) {
            stringbuffer.append(TextResources.chatGreetings[3]);
        } else if (i < 22) {
            stringbuffer.append(TextResources.chatGreetings[4]);
        } else {
            stringbuffer.append(TextResources.chatGreetings[5]);
        }
        Game.pushMessage(stringbuffer.toString());
    }
}
