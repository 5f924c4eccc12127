/*
 * Drives the whole MIDlet from JUnit in one shared emulator started once for the class. Helpers
 * switch screens, paint single frames into off-screen images and sample pixel colours, and each
 * test starts with newGame so it begins from a Ready level 1 whatever the earlier test left
 * behind. The static GameCanvas fields are read directly, because test and MIDlet run in one class
 * loader.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

import ValleTor.gameResources.Ship;
import maps.Map_1;
import maps.Map_6;

/*
 * Runs the MIDlet in MicroEmulator's Headless mode and plays it through its own screens.
 * Colours are those of the placeholder images.
 */
public class GameTest
{
    static final int READY=0x3cc85a, PAUSE=0xf08c1e, GAMEOVER=0xc82828, NEXTLEVEL=0x4646dc;
    static final int SHIP=0xe61e5a, COIN=0xffc800, ADD=0xc83cc8, QUEEN=0x8228a0, YELLOW=0xf6ea2e;
    /**
     * A Vector, because the log appender may add from the emulator's threads while a test reads
     * the list.
     */
    static final List<String> requests=new Vector<String>();

    @BeforeClass
    public static void startMidlet() throws Exception
    {
        System.setProperty("java.awt.headless","true");
        Logger.addAppender(event -> {
            // Only log lines about opening a URL are kept, so the ad test can count the links the
            // game asked to open.
            if(event.getMessage().indexOf("handle the following URL")>=0)
                requests.add(event.getMessage());
        });
        // The system class loader makes GameCanvas here the same class the MIDlet uses, and the
        // 240 by 320 device matches Constants.
        Headless.main(new String[]{"--appclassloader","system","--resizableDevice","240","320","MelnoVio.ApplicationMidlet"});
        // Waits up to 200 times 50 ms, about 10 s, for the menu to become current.
        for(int i=0;i<200 && (GameCanvas.AppMidlet==null || current()!=GameCanvas.AppMidlet.menuCanvas);i++)
            Thread.sleep(50);
    }

    static GameCanvas game() { return GameCanvas.AppMidlet.gameCanvas; }
    static Ship ship() { return game().con.ship; }
    static Displayable current() { return Display.getDisplay(GameCanvas.AppMidlet).getCurrent(); }

    static void waitFor(Displayable screen) throws InterruptedException
    {
        // Polls up to 100 times 20 ms, about 2 s; the assert then fails if the screen never came.
        for(int i=0;i<100 && current()!=screen;i++)
            Thread.sleep(20);
        assertSame(screen,current());
    }

    // Back to the menu, then Play: a new game in its Ready state.
    static void newGame() throws InterruptedException
    {
        GameCanvas.AppMidlet.StartMenuScreen();
        waitFor(GameCanvas.AppMidlet.menuCanvas);
        // OK on the menu runs its play, which resets the game and shows the game canvas.
        GameCanvas.AppMidlet.menuCanvas.keyPressed(-5);
        waitFor(game());
    }

    static Image frame()
    {
        Image img=Image.createImage(240,320);
        // Each call runs exactly one paint, which the tests use as one step of the game.
        game().paint(img.getGraphics());
        return img;
    }

    static int pixel(Image img,int x,int y)
    {
        int[] rgb=new int[1];
        img.getRGB(rgb,0,1,x,y,1,1);
        // The mask drops alpha, so results compare with the six-digit RGB constants.
        return rgb[0]&0xffffff;
    }

    // The lane whose centre shows the ship, after the paint that moves it.
    static int lane()
    {
        frame();
        Image img=frame();
        // Lane centres are sampled at x 50, 122 and 194 on row 265; -1 means no centre shows the
        // ship colour.
        for(int lane=0;lane<3;lane++)
            if(pixel(img,50+72*lane,265)==SHIP)
                return lane;
        return -1;
    }

    // OK starts play and the next frame tick takes the Ready image away.
    static void play()
    {
        game().keyPressed(-5);
        new AnimationGame(game()).run();
    }

    static void tickUntilChange()
    {
        // A fresh task starts its count at 0 and changes screen when the count reaches WAIT_TICKS,
        // so exactly that many runs, all while game over or cleared on the game screen, make one
        // change.
        AnimationGame tick=new AnimationGame(game());
        for(int i=0;i<AnimationGame.WAIT_TICKS;i++)
            tick.run();
    }

    // At the start of level 1 lane 2 has bricks in view but none in the bottom row.
    static void toResultPage() throws InterruptedException
    {
        newGame();
        // The first press arms the steer and the second moves one lane, as in the steering test.
        game().keyPressed(-4);
        game().keyPressed(-4);
        frame();
        frame();
        // Game over comes from the two paints alone, without OK being pressed.
        assertTrue(GameCanvas.boolGameOver);
        tickUntilChange();
        assertEquals(GameCanvas.RScreen,GameCanvas.CurrentScreen);
    }

    @Test
    public void menuPlayOpensLevelOneWithReady() throws Exception
    {
        newGame();
        assertEquals(1,GameCanvas.level);
        assertEquals(1,(int)GameCanvas.score);
        assertTrue(GameCanvas.boolready);
        assertEquals(256,GameCanvas.imgShip.getWidth());
        assertEquals(105,GameCanvas.imgShip.getHeight());
        Image img=frame();
        // Pixel 120,120 holds the state image; 122,265 is the centre of lane 1, where a new game
        // puts the ship.
        assertEquals(READY,pixel(img,120,120));
        assertEquals(SHIP,pixel(img,122,265));
    }

    @Test
    public void okPlaysAndUpDownOrHidingPause() throws Exception
    {
        newGame();
        game().keyPressed(-5);
        // The canvas's own timer must raise the score, giving it up to 2 s.
        for(int i=0;i<100 && GameCanvas.score<2;i++)
            Thread.sleep(20);
        assertTrue(GameCanvas.score>=2);
        assertTrue(ship().brickRowOffset>0);
        assertFalse(GameCanvas.boolready);
        game().keyPressed(-1);
        assertFalse(GameCanvas.beginGame);
        assertEquals(PAUSE,pixel(frame(),120,120));
        game().keyPressed(-2);
        assertTrue(GameCanvas.beginGame);
        game().hideNotify();
        assertFalse(GameCanvas.beginGame);
        game().pointerPressed(120,150);
        assertTrue(GameCanvas.beginGame);
        // Leaves the game paused for the tests that follow.
        game().hideNotify();
    }

    @Test
    public void steerArmsThenMovesOneLaneNotPastTheEdge() throws Exception
    {
        newGame();
        game().keyPressed(-3);
        assertEquals(1,lane());
        // Arming only changes the sprite frame; the ship stays in lane 1 until the second press.
        assertEquals(8,Ship.SpriteShip.getFrame());
        game().keyPressed(-3);
        assertEquals(0,lane());
        game().keyPressed(-3);
        game().keyPressed(-3);
        assertEquals(0,lane());
        // Taps on the right half steer the other way, arming then moving from lane 0 back to 1.
        game().pointerPressed(200,150);
        game().pointerPressed(200,150);
        game().hideNotify();
        assertEquals(1,lane());
        assertFalse(GameCanvas.boolGameOver);
    }

    @Test
    public void coinScoresThreeOncePerStepAndGoes() throws Exception
    {
        newGame();
        frame();
        for(int i=0;i<45;i++)
            ship().scroll();
        // The 45 scrolls take the score from 1 to 4, a single gain of 3.
        assertEquals(4,(int)GameCanvas.score);
        frame();
        Image img=frame();
        // The two paints add another 3, to 7, and the coin colour has left row 276 while row 259
        // still shows it.
        assertEquals(7,(int)GameCanvas.score);
        assertFalse(COIN==pixel(img,158,276));
        assertEquals(COIN,pixel(img,158,259));
    }

    @Test
    public void gameOverStoresBestThenResultPageOkOrTapPlaysAgain() throws Exception
    {
        newGame();
        // Forty above the current best, so the game over must replace the stored best.
        int best=(int)GameCanvas.MAXscore+40;
        GameCanvas.score=best;
        play();
        game().keyPressed(-4);
        game().keyPressed(-4);
        frame();
        Image img=frame();
        assertTrue(GameCanvas.boolGameOver);
        assertFalse(GameCanvas.beginGame);
        assertEquals(GAMEOVER,pixel(img,120,120));
        assertEquals(""+best,rms_counter.Get("MAXscore"));
        tickUntilChange();
        assertEquals(GameCanvas.RScreen,GameCanvas.CurrentScreen);
        // OK on the result page starts a new game straight away, score back to 1.
        game().keyPressed(-5);
        assertEquals(GameCanvas.GScreen,GameCanvas.CurrentScreen);
        assertEquals(1,(int)GameCanvas.score);
        assertFalse(GameCanvas.boolGameOver);
        toResultPage();
        game().pointerPressed(120,150);
        assertEquals(GameCanvas.GScreen,GameCanvas.CurrentScreen);
        assertEquals(1,GameCanvas.level);
    }

    @Test
    public void rowZeroClearsTheLevelAndTheNextMapFollows() throws Exception
    {
        newGame();
        play();
        // Paused, so only the explicit scroll calls below move the ship.
        game().hideNotify();
        game().sizeChanged(100,100);
        // The count scales with the map length less 20, which brings the ship to row zero of level
        // 1's map.
        for(int i=0;i<15*((Map_1.Map.length-20)/3);i++)
            ship().scroll();
        game().sizeChanged(240,320);
        double score=GameCanvas.score;
        assertEquals(NEXTLEVEL,pixel(frame(),120,120));
        assertTrue(GameCanvas.boolLevelCleared);
        assertFalse(GameCanvas.boolGameOver);
        tickUntilChange();
        assertEquals(2,GameCanvas.level);
        assertFalse(GameCanvas.boolLevelCleared);
        assertTrue(GameCanvas.boolready);
        // The level change keeps the score, and lane() shows the ship back in lane 1.
        assertEquals(score,GameCanvas.score,0);
        assertEquals(1,lane());
        GameCanvas.level=7;
        game().con.resetItems();
        assertFalse(QUEEN==pixel(frame(),120,200));
        // Level 7 loads Map_6, as its last brick row shows; the queen appears only once the level
        // is 8.
        assertEquals(Map_6.map.length-1,ship().lastBrickRow);
        GameCanvas.level=8;
        assertEquals(QUEEN,pixel(frame(),120,200));
    }

    @Test
    public void bestScoreIsReadBackAsAWholeNumber() throws Exception
    {
        newGame();
        int best=(int)GameCanvas.MAXscore+12;
        GameCanvas.score=best;
        GameCanvas.gameOver();
        // Zeroing the field proves newGame reads the best back from the record store.
        GameCanvas.MAXscore=0;
        newGame();
        assertEquals(best,(int)GameCanvas.MAXscore);
        GameCanvas.score=best-1;
        GameCanvas.gameOver();
        // A lower score leaves the stored best unchanged.
        assertEquals(""+best,rms_counter.Get("MAXscore"));
        assertEquals("",rms_counter.Get("nothing stored"));
        // A stored value with a decimal part is still read back as the whole number.
        rms_counter.Set("MAXscore",best+".0");
        GameCanvas.MAXscore=0;
        newGame();
        assertEquals(best,(int)GameCanvas.MAXscore);
    }

    @Test
    public void adBandsShowSelectAndOpenTheirLink() throws Exception
    {
        newGame();
        Image img=frame();
        // Both ad bands, top and bottom, show the ad colour.
        assertEquals(ADD,pixel(img,10,10));
        assertEquals(ADD,pixel(img,10,300));
        game().keyPressed(-1);
        // Up selects the top band, drawn with the yellow highlight below it.
        assertEquals(YELLOW,pixel(frame(),10,35));
        requests.clear();
        // OK on the selected band pauses the game and asks to open its link.
        game().keyPressed(-5);
        assertFalse(GameCanvas.beginGame);
        game().keyPressed(-2);
        assertTrue(GameCanvas.beginGame);
        // A tap on the bottom band pauses the game and opens that band's link.
        game().pointerPressed(10,300);
        assertFalse(GameCanvas.beginGame);
        for(int i=0;i<100 && requests.size()<2;i++)
            Thread.sleep(20);
        assertEquals(2,requests.size());
        // The second request carries the bottom band's link.
        assertTrue(requests.get(1).endsWith("http://www.vendor.example/"));
    }

    @Test
    public void backReturnsToTheMenuFromGameAndResultPage() throws Exception
    {
        newGame();
        game().keyPressed(-7);
        waitFor(GameCanvas.AppMidlet.menuCanvas);
        newGame();
        // A tap at the bottom right corner needs both press and release to reach the menu.
        game().pointerPressed(230,315);
        game().pointerReleased(230,315);
        waitFor(GameCanvas.AppMidlet.menuCanvas);
        toResultPage();
        game().keyPressed(-7);
        waitFor(GameCanvas.AppMidlet.menuCanvas);
    }

    @Test
    public void otherSizeShowsNoticeAndIgnoresInputUntilItReturns() throws Exception
    {
        newGame();
        game().keyPressed(-5);
        game().sizeChanged(320,240);
        // The other size shows the dark notice fill, and OK there does not start play.
        assertEquals(0x191919,pixel(frame(),5,5));
        assertFalse(GameCanvas.beginGame);
        game().keyPressed(-5);
        assertFalse(GameCanvas.beginGame);
        game().sizeChanged(240,320);
        game().keyPressed(-5);
        assertTrue(GameCanvas.beginGame);
        game().hideNotify();
    }

    @Test
    public void scaleImageKeepsTransparency()
    {
        // A 2 by 1 source, transparent then opaque, scaled to 5 by 3: x 0 maps to source 0 and x 4
        // maps to 4*2/5 = 1.
        Image img=LoadingCanvas.scaleImage(Image.createRGBImage(new int[]{0,0xff102030},2,1,true),5,3);
        assertEquals(5,img.getWidth());
        assertEquals(3,img.getHeight());
        int[] rgb=new int[15];
        img.getRGB(rgb,0,5,0,0,5,3);
        assertEquals(0,rgb[0]>>>24);
        // Index 14 is row 2, column 4; its row maps to source row 0, so it takes the opaque source
        // pixel unchanged.
        assertEquals(0xff102030,rgb[14]);
    }
}
