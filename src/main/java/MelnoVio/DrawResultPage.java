package MelnoVio;

import javax.microedition.lcdui.Graphics;

/*
 * The page shown after a game ends: the score and the best score.
 */
public class DrawResultPage
{
    GameCanvas GC;

    // GameCanvas hands in the MIDlet too; the menu is reached through GameCanvas.HandleRightSoft.
    public DrawResultPage(GameCanvas gc,ApplicationMidlet appMidlet)
    {
        GC=gc;
    }

    void drawResultPage(Graphics g)
    {
        int x=GC.screenW/2;
        int y=GC.screenH/3;
        g.setFont(GameCanvas.ScreenFont);
        g.drawString("GAME OVER",x,y,Graphics.HCENTER|Graphics.TOP);
        g.drawString("SCORE :"+(int)GameCanvas.score,x,y+30,Graphics.HCENTER|Graphics.TOP);
        g.drawString("BEST :"+(int)GameCanvas.MAXscore,x,y+50,Graphics.HCENTER|Graphics.TOP);
        g.drawString("OK : play again",x,y+80,Graphics.HCENTER|Graphics.TOP);
    }

    void keyPressed(int keyCode)
    {
        if(keyCode==-5) // ok / fire
            GC.SetInitialValue();
        else if(keyCode==-7) // right soft key
            GC.HandleRightSoft();
    }

    void pointerReleased(int x,int y)
    {
        GC.SetInitialValue();
    }
}
