package MelnoVio;

import java.util.TimerTask;

/*
 * The frame tick of the game canvas. It repaints, and carries the game from Ready to play, from
 * game over to the result page, and from a cleared level to the next one.
 */
class AnimationGame extends TimerTask
{
    // Game over and a cleared level stay on screen about 2 s.
    static final int WAIT_TICKS=2000/GameCanvas.gameTimerSpeed;
    GameCanvas GC;
    int waitTicks;

    public AnimationGame(GameCanvas gc)
    {
        GC=gc;
    }

    public void run()
    {
        if(GameCanvas.beginGame)
            GameCanvas.boolready=false;
        if((GameCanvas.boolGameOver || GameCanvas.boolLevelCleared) && GameCanvas.CurrentScreen==GameCanvas.GScreen)
            waitTicks++;
        else
            waitTicks=0;
        if(waitTicks==WAIT_TICKS)
        {
            if(GameCanvas.boolGameOver)
                GC.changeScreen();
            else
            {
                // The score is kept into the next level.
                GameCanvas.level++;
                GameCanvas.boolLevelCleared=false;
                GameCanvas.boolready=true;
                GC.con.resetItems();
            }
        }
        GC.mypaint();
    }
}
