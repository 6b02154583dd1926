/*
 * Shows lines of text one after another every three seconds on a background thread. The lines are
 * split from gameTitle when the class loads, or from the last non-null text passed to setTipText.
 * The static running flag is shared by all instances: an enabled instance starts the loop only
 * when it is off, and a disabled one clears the flag to stop it.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class TipRotator implements Action, Runnable {
    public static String tipText;
    public static boolean running = false;
    private static Vector tips;
    private boolean enabled;
    private int tipIndex;

    static 
    {
        tips = SequenceUtil.splitLines(TextResources.gameTitle);
    }

    public TipRotator(boolean enable)
    {
        this.tipIndex = 0;
        this.enabled = enable;
    }

    public static void setTipText(String text)
    {
        tipText = text;
        if(text != null)
            tips = SequenceUtil.splitLines(text);
    }

    public final void execute()
    {
        if(!this.enabled) {
            running = false;
            return;
        }
        if(running) return;
        running = true;
        (new Thread(this)).start();
        Game.showStatus(TextResources.autoChatStartedText);
    }

    public final void run()
    {
        while(running)  {
            try  {
                Thread.sleep(3000);
            }
            catch (InterruptedException e) { }
            MenuBuilder.showMessage((String)tips.elementAt(this.tipIndex % tips.size()));
            this.tipIndex++;
            if(this.tipIndex >= tips.size())
                this.tipIndex = 0;
        }
        Game.showStatus(TextResources.autoChatStoppedText);
    }
}
