package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AddsRequest;

public class ApplicationMidlet extends MIDlet
{
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;

    protected void startApp()
    {
        // The screens are built on the first start only. A resume keeps the screen that was shown.
        if(gameCanvas==null)
        {
            Display.getDisplay(this).setCurrent(new LoadingCanvas());
            menuCanvas=new MenuCanvas(this);
            gameCanvas=new GameCanvas(this);
            gameCanvas.MC=menuCanvas;
            AddsRequest.requestAds(gameCanvas);
            StartMenuScreen();
        }
    }

    public void StartMenuScreen()
    {
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }
}
