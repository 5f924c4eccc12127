/*
 * Draws and drives the in-game screen of a touch and key controlled game, and switches to a result
 * page when CurrentScreen becomes RScreen. The constructor sizes every image from the screen size
 * and builds sprites that it hands to a Concept and a Background. After that, SetInitialValue
 * resets the shared static flags and starts a Timer that runs an AnimationGame task with this
 * canvas. Key and pointer events set beginGame and steer the ship through con, while paint reads
 * the same flags to pick the overlay. Two ad strips at top and bottom are selectable like menu
 * entries, and the ads callbacks fill them.
 */
package MelnoVio;

import ValleTor.gameResources.Background;
import ValleTor.gameResources.Concept;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce
{
    
    public static Font ScreenFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
    String str_score="";
    /**
     * Captured once from Constants, so all layout assumes the fixed canvas size; sizeChanged only
     * flags a mismatch and never updates these.
     */
    int screenH=Constants.CANVAS_HEIGHT;
    int screenW=Constants.CANVAS_WIDTH;
    /**
     * Screen ids compared against CurrentScreen in paint, keyPressed and pointerPressed: 1 is the
     * game, 2 the result page.
     */
    public static int GScreen=1;
    public static int RScreen=GScreen+1;
    public static int CurrentScreen=GameCanvas.GScreen;
    /**
     * Index of the game entry in the selection cycle; 0 is the top ad strip and MaxMenuItem+1 the
     * bottom one.
     */
    int MaxMenuItem=1;
    int selectedMenu=1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Slot 0 enables the top ad strip and slot 1 the bottom one, in both drawing and selection
     * range.
     */
    public static boolean[] isAdsOn={true,true};
    /**
     * False while the canvas size differs from the constants; paint then shows only the
     * orientation message and input handlers ignore all events.
     */
    boolean screen_size=true;
    /*
     * Boolian Variable Used in Game
     */
    public static boolean boolready=true;
    public static boolean boolGameOver=false;
    public static boolean boolLevelCleared=false;
    public static boolean beginGame=false;
    
    /**
     * Image
     */
    Image imgScreenBackground;
    Image defaultAdImg;
    public Image background;
    public static Image imgReady;
    public static Image imgGameOver;
    public static Image imgPause;
    public static Image imgShip;
    public static Image imgLeft;
    public static Image imgRight;
    public static Image imgBackground_1;
    public static Image imgBrick;
    public static Image imgcoin;
    public static Image imgLevelCleared;
    public static Image imgQueen;
    
    /**
     * Pixels removed from the 50 pixel ad bands on short screens: 15 when height is 320 or less,
     * so on 240x320 the top band ends at y=35 and the bottom band starts at y=285.
     */
    public static int AdsHeightDisplacement=0;
    
    /*
     * Sprite
     */
    Sprite spriteShip;
    Sprite spritecoin;

    public static Image imgWall;
    
    

    /**
     * Kept as a double but shown and stored as its integer part.
     */
    public static double score=0;
    public static double MAXscore=0;
    Timer AnimationTimer;
    MenuCanvas MC;
    
    static ApplicationMidlet AppMidlet;
    DrawResultPage drawResult;
//==============================================================================
    public GameCanvas(ApplicationMidlet appMidlet)
    {
        setFullScreenMode(true);
        
        // Font and ad band size both depend on height only.
        if(screenH<=320)
        {
            ScreenFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL);
            AdsHeightDisplacement=15;
        }
        else
        {
            ScreenFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
        	AdsHeightDisplacement=0;
        }
        
        // tempScreenW/H hold the screen in portrait terms (smaller side as width), so controls,
        // ship, coin and queen get the same size in either orientation.
        if(screenW<screenH)
        {
            tempScreenW=screenW;
            tempScreenH=screenH;
        }
        else
        {
            tempScreenW=screenH;
            tempScreenH=screenW;
        }
        // Order matters: tempScreenW/H must be set before LoadImage, and con and gameBackground
        // must exist before createSprite passes them sprites.
        this.AppMidlet=appMidlet;
        drawResult=new DrawResultPage(this,appMidlet);
        con=new Concept(this);
        gameBackground = new Background();
        LoadImage();
        createSprite();
        screen_size=true;
        selectedMenuMinMaxValue();
    }
    
    /*
     * Initialize the game Valuse all game Items 
     */
    void SetInitialValue()
    {
        beginGame=false;
        resetItems();
        level=1;
        gameLevel=1;
        CurrentScreen=GScreen;
        boolGameOver=false;
        boolLevelCleared=false;
        boolready=true;
        selectedMenu=MaxMenuItem;
        handleOk = true;
        
        // The best score is stored as a string; an empty string gives 0, and a string that fails
        // to parse leaves MAXscore at its previous value.
        str_score=rms_counter.Get("MAXscore");
        if (str_score.length() == 0)
        	MAXscore = 0;
        else
        {
        	try
        	{
        		MAXscore=Double.parseDouble(str_score);
        	}catch(Exception ex){}
        }
        
        // Each new game starts from 1, not 0.
        score=1;
        con.resetItems();
        gameBackground.setCoordinates();
        gameBackground.startTimer();
        // Background timer and game timer start last, after all state above is reset, so the first
        // tick sees a clean game.
        startTimer();
    }
    
    void resetItems()
    {
    }
//=====================================================================================
    protected void sizeChanged(int w,int h)
    {
        // Only the exact constant size counts as valid; any other size, for example after a
        // rotation, blocks play until the size returns.
        if(w==Constants.CANVAS_WIDTH && h==Constants.CANVAS_HEIGHT)
            screen_size=true;
        else
            screen_size=false;
    }
    
    protected void hideNotify()
    {
        super.hideNotify();
        // Losing visibility pauses the game; the pause overlay shows on return because boolready
        // stays false.
        beginGame=false;
    }
    
    void LoadImage()
    {
        /*
         * Load Graphics Object for the game
         */
        try
        {
            // Each image loads in its own try block, so a missing resource leaves only that field
            // null and loading goes on.
            imgBackground_1=LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"),screenW,screenH);
        }catch(Exception e){}
        try
        {
            // Control buttons are about one sixth of the portrait width wide, from the
            // portrait-normalised size.
            imgLeft=LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/left.png"),(int)(0.16666666666666663*tempScreenW),(int)(0.103125*tempScreenH));
        }catch(Exception e){}
        try
        {
            imgRight=LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/right.png"),(int)(0.16666666666666663*tempScreenW),(int)(0.103125*tempScreenH));
        }catch(Exception e){}
        try
        {
            imgReady=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"),(int)(0.8333333333333334*screenW),(int)(0.25*screenH));
        }catch(Exception e){}
        try
        {
            imgGameOver=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"),(int)(0.8333333333333334*screenW),(int)(0.25*screenH));
        }catch(Exception e){}
        try
        {
            imgLevelCleared=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/next_level.png"),(int)(0.8333333333333334*screenW),(int)(0.25*screenH));
        }catch(Exception e){}
        try
        {
            imgPause=LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"),(int)(0.8333333333333334*screenW),(int)(0.25*screenH));
        }catch(Exception e){}
        try
        {
            // Fallback ad picture, sized to the full width and the 50 pixel band height.
            defaultAdImg=LoadingCanvas.scaleImage(Image.createImage("/res/add.png"),screenW,50);
        }catch(Exception e){}
        /*
         * For the Background of Menu
         */
        try
        {
            imgScreenBackground=LoadingCanvas.scaleImage(Image.createImage("/res/background.png"),screenW,screenH);
        }catch(Exception e){}
        try
        {
            // Only IOException is caught here, so other exceptions from loading or scaling reach
            // the constructor.
            imgBrick=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/brick1.png"),(int)(0.2*screenW),(int)(0.046875*screenH));
        } catch(IOException ex)
        {
            ex.printStackTrace();
        }
         try
        {
                // The coin sheet holds 8 frames in one row, so the scaled width is 8 frame widths;
                // createSprite later divides it by 8.
                int frameCols=8;
	        int frameRows=1;
		int Tempx=(int)(tempScreenW*0.08333333333333331);
                int Tempy=(int)(tempScreenH*0.053125);
                Tempx=Tempx*frameCols;
                Tempy=Tempy*frameRows;
		if(Tempx%8!=0)
		{
			Tempx-=Tempx%5;
		}
		if(Tempy%1!=0)
		{
			Tempy-=Tempy%1;
		}
                imgcoin=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/coin.png"),Tempx,Tempy);
        }catch(Exception e){}

        try
        {
            imgWall=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/wall.png"),(int)(0.20833333333333337*screenW),screenH);
        }catch(Exception e){}      
           
        try
        {
            imgQueen = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/queen.png"),(int)(0.5833333333333334*tempScreenW),(int)(0.625*tempScreenH));
        }catch(Exception e){}
        
        loadShip();
    }
    
    /**
     * Scales the ship sheet of 4 columns by 3 rows so that its size divides evenly into frames, as
     * the Sprite constructor needs.
     */
    void loadShip()
    {
    	try
    	{
    		int frameCols=4;
                int frameRows=3;
                int Tempx=(int)(tempScreenW*0.2708333);
                int Tempy=(int)(tempScreenH*0.109375);
                Tempx = Tempx*frameCols;
                Tempy = Tempy*frameRows;
		// Rounds the sheet down to whole frames. On a 240x320 screen, 240*0.2708333 truncates to
		// 64, so 256 wide; 320*0.109375 is 35, so 105 high; both already divide, giving 64x35
		// frames.
		if(Tempx%4!=0)
		{
                    Tempx-=Tempx%4;
		}
		if(Tempy%3!=0)
		{
                    Tempy-=Tempy%3;
		}
                imgShip=LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/ship.png"),Tempx,Tempy);
    	}catch(Exception e)
    	{
    		
    	}    	
    }
    
    void createSprite()
    {
        // Relies on imgcoin and imgShip having loaded; if either load failed, the getWidth call
        // throws here in the constructor.
        spritecoin=new Sprite(imgcoin,imgcoin.getWidth()/8,imgcoin.getHeight());
        spriteShip=new Sprite(imgShip,imgShip.getWidth()/4,imgShip.getHeight()/3);
        con.createSprite(spriteShip,spritecoin);
        gameBackground.createSprite(imgBackground_1);
    }
    
    /*
     * Calculate the min Max Vlaue For the Drawing Selection
     */
    void selectedMenuMinMaxValue()
    {
    	if(isAdsOn[0])
    		selectedMenuMinValue=0;
    	else
    		selectedMenuMinValue=MaxMenuItem;
    	if(isAdsOn[1])
    		selectedMenuMaxValue=MaxMenuItem+1;
    	else
    		selectedMenuMaxValue=MaxMenuItem;
    }
    // painting
    
//============================================================================================    
    public void paint(Graphics g)
    {
        // Rendering stops at the message so no game frame is drawn at the wrong size.
        if(!screen_size)
        {
            beginGame=false;
            showOrientationChange(g);
            return;
        }

        /*
         * to Draw canvas  in Plateform screen size
         */
        g.setColor(25,25,25);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        /*
         * To set Clip / need for Transformation 
         */
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        if(CurrentScreen==GScreen)
        {
            /*
             * Drawing The Menu Section
             */
            drawGamesection(g);
        }
        else if(CurrentScreen==RScreen)
        {
        	/*
        	 * Drawing The Result Page
        	 */
            drawResult.drawResultPage(g);
        }
        // Ads and the back button are drawn last so they sit on top of either screen.
        drawAdd(g);
        drawBack(g);
    }
//============================================================================    
    /*
     * Show orientation change when change Orientation of the Plather Canvas
     */    
    private void showOrientationChange(Graphics g)
    {
    	
    	int W=getWidth();
        int H=getHeight();
        g.setColor(25,25,25);
        g.fillRect(0,0,W,H);
        g.setColor(255,255,255);	
        // Positions are fixed pixel rows, since the real size is unknown here.
        g.drawString("screen orientation change",W/2,55,Graphics.HCENTER|Graphics.TOP);
        g.drawString("is not supported",W/2,75,Graphics.HCENTER|Graphics.TOP);
        g.drawString("Please switch back to",W/2,95,Graphics.HCENTER|Graphics.TOP);
        g.drawString("previous screen orientation",W/2,115,Graphics.HCENTER|Graphics.TOP);
    }
    
    public static int level;
    /*
     * This is level of the Game when it increament then the Level will be 
     * changed.so the speed of Bricks will be increased.
     */
    public static int gameLevel=2;
    /*
     * handleOk Variable Used in the Game Canvas ..
     */
    public static boolean handleOk=false;
    public static int gameTimerSpeed=50;
    
    /*
     * Draw game Section of Canvas that When user click the start menu this will draw...
     */
    Background gameBackground;
    /**
     * Draws road, game objects and score, then at most one overlay chosen by priority: ready, then
     * pause (not ready, not started, not over, not cleared), then game over, then level cleared.
     */
    void drawGamesection(Graphics g)
    {
        gameBackground.drawRoad(g);
        con.draw(g);
        /*
         * Draw SCore at Top Of the Canvas
         */
        drawScore(g);
        if(boolready)
        	/*
        	 * Draw the ready Img when game is ready
        	 */
            drawReady(g);
        else if(!boolready && !beginGame && !boolGameOver && !boolLevelCleared)
        	/*
        	 * Draw the pause Image When Game is pause.
        	 */
            drawPause(g);
        else if(boolGameOver)
        	// Draw Game Over Image when Game Over
            drawGameOver(g);
        else if(boolLevelCleared)
            drawImgNextLevel(g);
        // Past level 7 the queen image is drawn centred over the playfield.
        if(level > 7)
            g.drawImage(imgQueen, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        /*
         * draw Left and Right Controls..
         */
        drawControls(g);
        g.setColor(255, 255, 255);
    }
    /*
     * Draw Score at Top of the Canvas
     */
    public void drawScore(Graphics g)
    {
        int gap=2;
        g.setFont(ScreenFont);
        g.setColor(25,25,25);
        // The score sits just below the top ad band, moving up with AdsHeightDisplacement.
        g.drawString("SCORE :"+(int)score,gap, 50-AdsHeightDisplacement,Graphics.LEFT|Graphics.TOP);
    }
    
    public void drawReady(Graphics g)
    {
        g.drawImage(imgReady,screenW/2,screenH/2-imgGameOver.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
    }
    
    public void drawPause(Graphics g)
    {
    	g.drawImage(imgPause,screenW/2,screenH/2-imgPause.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
    }
    
    public void drawGameOver(Graphics g)
    {
        g.drawImage(imgGameOver,screenW/2,screenH/2-imgGameOver.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
    }
    
    public void drawControls(Graphics g)
    {
        drawLeft(g);
        drawRight(g);
    }
    public void drawLeft(Graphics g)
    {
        // Buttons rest on the top edge of the bottom ad band at screenH-50+AdsHeightDisplacement.
        g.drawImage(imgLeft, 0, screenH-50+AdsHeightDisplacement-imgLeft.getHeight(), Graphics.LEFT | Graphics.TOP);
    }
    public void drawRight(Graphics g)
    {
        g.drawImage(imgRight,screenW-imgRight.getWidth(), screenH-50+AdsHeightDisplacement-imgRight.getHeight(), Graphics.LEFT | Graphics.TOP);
    }
    int bgy;
    int bgx;
    private void drawBackground(Graphics g)
    {
        /*
         * To Draw background on The Canvas from Point X And Point Y
         * here any image can be used.
         */
        g.drawImage(imgScreenBackground,bgx,bgy,Graphics.LEFT|Graphics.TOP);
    }
    public void drawImgNextLevel(Graphics g)
    {
         g.drawImage(imgLevelCleared,screenW/2,screenH/2-imgLevelCleared.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
    }
    
    /**
     * Static so game logic can call it without a canvas reference; it uses the static AppMidlet
     * set in the constructor to vibrate for 1000 ms.
     */
    public static void gameOver()
    {
    	Display.getDisplay(AppMidlet).vibrate(1000);
    	/*
    	 * if game Over and previous Score is less then the current Score then Current Score 
    	 * would be high score.
    	 */
        boolGameOver=true;
        beginGame=false;
        if(score>MAXscore)
        {
            MAXscore=score;
            // The best score is saved as an integer string, which SetInitialValue parses back.
            rms_counter.Set("MAXscore",(int)MAXscore+"");
        }
    }
    
    //Drawing The Result section
    
    void changeScreen()
    {
        CurrentScreen=RScreen;
    }
    
    
    void drawBack(Graphics g)
    {
        g.drawImage(LoadingCanvas.back,screenW-LoadingCanvas.back.getWidth(),screenH-LoadingCanvas.back.getHeight(),Graphics.LEFT|Graphics.TOP);
    }
    
    /*
     * Repaint and Service Repaint ...
     */
    public void mypaint()
    {	
        // serviceRepaints blocks until paint has run, so callers see the new frame before they go
        // on.
        repaint();
        serviceRepaints();
    }
    /*
     * Keypressed for the KeyEvent
     */
    public void keyPressedMenu(int keyCode)
    {
        // Raw key codes are compared directly rather than mapped through getGameAction; any other
        // code is ignored.
        switch(keyCode)
        {
            case -1: // up
                HandleUp();
                break;
            case -2: // down
                HandleDown();
                break;
            case -3: // left
                HandleLeft();
                break;
            case -4: // right
                HandleRight();
                break;
            case -5: // ok / fire
                HandleOKKey();
                break;
            case -6: // left soft key
                HandleLeftSoft();
                break;
            case -7: // right soft key
                HandleRightSoft();
                break;
        }
    }
    protected void keyPressed(int keyCode)
    {
        // Keys go to the game handlers or the result page depending on CurrentScreen, and the
        // canvas repaints after either.
        if(screen_size)
        {
            if(CurrentScreen==GScreen)
                keyPressedMenu(keyCode);
            else
                drawResult.keyPressed(keyCode);
            mypaint();
        }
    }
    /*
     * Key Releasded
     */
    protected void keyReleased(int keyCode)
    {
        if(screen_size)
        {
            /*
             * to get perfect left and right movement
             */
            if(beginGame)
                con.ship.keyReleased();
        }
    }
    /*
     * Handle UP when UP method is press.
     */
    private void HandleUp()
    {
    	selectedMenu--;
    	if(selectedMenu!=MaxMenuItem)
    		beginGame=false;
    	if(selectedMenu==MaxMenuItem)
    		beginGame=true;
    	if(selectedMenu<selectedMenuMinValue)
    		selectedMenu=selectedMenuMaxValue;
    }
    /*
     * Handle Down when Down method is press.
     */
    private void HandleDown()
    {
    	selectedMenu++;
    	if(selectedMenu!=MaxMenuItem)
    		beginGame=false;
    	if(selectedMenu==MaxMenuItem)
    		beginGame=true;
    	if(selectedMenu>selectedMenuMaxValue)
    		selectedMenu=selectedMenuMinValue;
    }
    /*
     * Handle Left when Left method is press.
     */
    private void HandleLeft()
    {
        con.ship.HandleLeft();
    }
    
    /*
     * Handle Right when Right method is press.
     */
    private void HandleRight()
    {
        con.ship.HandleRight();
    }
    
    /*
     * Handle OK for Ok click.
     */
    
    private void HandleOKKey()
    {
        if(selectedMenu==0)
        {
            beginGame=false;
            openTopURL();
        }
        else if(selectedMenu==MaxMenuItem+1)
        {
            beginGame=false;
            openTopURL();
        }
        else
        {
            beginGame=true;
            con.ship.HandleOk();
        }
    }
    /*
     * Handle Left Sofr when LeftSoft method is press.
     */
    void HandleLeftSoft()
    {
    }
    
    /*
     * Handle Right Soft when RightSoft method is press.
     */
    void HandleRightSoft()
    {
    	// Clears beginGame before leaving so the running timer finds the game stopped.
    	beginGame=false;
    	AppMidlet.StartMenuScreen();
    }
    /*
     * Start timer for The game speed and animation..
     */
    void startTimer()
    {
        if(AnimationTimer==null)
        {
            AnimationTimer=new Timer();
            AnimationTimer.schedule(new AnimationGame(this),10, gameTimerSpeed);
        }
    }
    /*
     * Stops Animation Timer.
     */
    void endTimer()
    {
        AnimationTimer.cancel();
    }
    
    /*
     *  Pointer Event With the help of X points and y points
     */
    
    void calculateSelectionitem(int x, int y)
    {
        //Check if it is perssed on the Back button
        if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight())
        {
            beginGame=false;
            AppMidlet.StartMenuScreen();
        }
        else if(y<50-AdsHeightDisplacement)
        {
            System.out.println("Top ADS");
            selectedMenu=0;
            HandleOKKey();
        }
        else if(y>=screenH-50+AdsHeightDisplacement)
        {
            System.out.println("Bottum ADS");
            selectedMenu=MaxMenuItem+1;
            HandleOKKey();
        }
        else if(x>screenW/2 && y>50-AdsHeightDisplacement && y<screenH-50+AdsHeightDisplacement)
        {
            System.out.println("We are in calculate handle left");
            beginGame=true;
            selectedMenu=MaxMenuItem;
            HandleRight();
        }
        else if(x<screenW/2 && y>50-AdsHeightDisplacement && y<screenH-50+AdsHeightDisplacement)
        {
            beginGame=true;
            selectedMenu=MaxMenuItem;
            HandleLeft();
        }
        else
            beginGame=true;
        
        mypaint();
    }
    
    /*
     * Pointer Press on the Canvas
     */
    
    protected void pointerPressed(int x, int y)
    {
        if(screen_size)
        {
            // On the result screen a press is passed to the result page's pointerReleased handler,
            // so that page reacts on touch down.
            if(CurrentScreen == GScreen)
                calculateSelectionitem(x, y);
            else
                drawResult.pointerReleased(x, y);
        }
    }
    /*
     * Pointer released on the Canvas
     */
    protected void pointerReleased(int x, int y)
    {
        if(screen_size)
        {
            // Repeats the back button test so that lifting a finger there also leaves; otherwise a
            // release stops the ship as a key release does.
            if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight())
            {
                beginGame=false;
                AppMidlet.StartMenuScreen();
            }
            else if(beginGame)
            {
                 con.ship.keyReleased();
            }
        }
    }
    /*
     * Pointer Dragged on the Canvas
     */
    protected void pointerDragged(int x, int y)
    {
    }
    //ADS
    public void adsReceived(Vector vector)
    {
        // Element 0 is the ad image and element 1 its link, and both slots get the same pair. A
        // null image falls back to defaultAdImg and the default link. MC must be set before this
        // callback.
        MC.addImg = (Image)vector.elementAt(0);
        MC.addURL = (String)vector.elementAt(1);
        MC.addImg1 = (Image)vector.elementAt(0);
        MC.addURL1 = (String)vector.elementAt(1);
        
        // The null checks run after all four slots are assigned, so each slot falls back on its
        // own.
        if(MC.addImg==null)
        {
            MC.addImg=defaultAdImg;
            MC.addURL="http://www.vendor.example/";
        }
        if(MC.addImg1==null)
        {
            MC.addImg1=defaultAdImg;
            MC.addURL1="http://www.vendor.example/";
        }
        mypaint();
    }
    public void adsReceivedError(int i)
    {
        // Both strips get the default picture and link; no repaint is asked for here, so they show
        // on the next paint.
        try
        {
            MC.addImg1=MC.addImg=defaultAdImg;
            MC.addURL = MC.addURL1 = "http://www.vendor.example/";
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * The yellow bar marks a selected strip: a 2 pixel line under the top band, or a filled block
     * just above the bottom band. Any exception, such as drawImage on an image not yet set, is
     * swallowed so the rest of the frame still draws.
     */
    private void drawAdd(Graphics g)
    {
        try
        {
            if(selectedMenu==0)
            {
                
                g.setColor(246, 234, 46);
                g.fillRect(0, 50-AdsHeightDisplacement, MC.addImg.getWidth(),2);
            }
            if(selectedMenu==MaxMenuItem+1)
            {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH-50-2+AdsHeightDisplacement, MC.addImg1.getWidth(), MC.addImg1.getHeight());
            }
            // The top strip is anchored by its bottom edge at the band line, so it fills the area
            // above y=50-AdsHeightDisplacement. It shows addImg1, while the bottom strip shows
            // addImg.
            if(isAdsOn[0])
                g.drawImage(MC.addImg1, 0, 50-AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            if(isAdsOn[1])
                g.drawImage(MC.addImg, 0, screenH-50+AdsHeightDisplacement , Graphics.LEFT | Graphics.TOP);
        }catch(Exception e){}
    }
    /*
     * Open the URL of the Bottum Advertise
     */
    void openBottomURL()
    {
    	try
		{
			// platformRequest hands the link to the device; failures, such as a device unable to
			// handle it, are ignored.
			AppMidlet.platformRequest(MC.addURL1);
		}catch(Exception ee){}
    }
    /*
     * Open the URL of the Top Advertise
     */
    
    void openTopURL()
    {
    	try
		{
			AppMidlet.platformRequest(MC.addURL);
		}catch(Exception ee){}
    }

    /**
     * Game logic object that owns the ship; the key and pointer handlers reach the ship through
     * con.ship.
     */
    Concept con;
    /**
     * Declared here but set in the constructor before any image is scaled.
     */
    int tempScreenW=0;
    int tempScreenH=0;

}
