package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * The menu with its one item, Play. It also holds the ads: addImg and addURL for the bottom
 * band, addImg1 and addURL1 for the top one.
 */
public class MenuCanvas extends Canvas
{
    public Image addImg;
    public String addURL;
    public Image addImg1;
    public String addURL1;
    ApplicationMidlet AppMidlet;

    public MenuCanvas(ApplicationMidlet appMidlet)
    {
        setFullScreenMode(true);
        AppMidlet=appMidlet;
    }

    protected void paint(Graphics g)
    {
        int W=getWidth();
        int H=getHeight();
        g.setColor(25,25,25);
        g.fillRect(0,0,W,H);
        g.setFont(GameCanvas.ScreenFont);
        g.setColor(246,234,46);
        g.fillRect(W/4,H/2-15,W/2,30);
        g.setColor(25,25,25);
        g.drawString("Play",W/2,H/2-g.getFont().getHeight()/2,Graphics.HCENTER|Graphics.TOP);
    }

    void play()
    {
        AppMidlet.gameCanvas.SetInitialValue();
        Display.getDisplay(AppMidlet).setCurrent(AppMidlet.gameCanvas);
    }

    protected void keyPressed(int keyCode)
    {
        if(keyCode==-5) // ok / fire
            play();
    }

    protected void pointerPressed(int x,int y)
    {
        play();
    }
}
