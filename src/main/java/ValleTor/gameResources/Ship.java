/*
 * Runs a three-lane game. A three-column brick map and a six-column coin map are read from their
 * last row upward and drawn as rows that move down the screen, while the ship sits in one lane.
 * resetItems must run before any drawing, because it loads the maps for GameCanvas.level and sets
 * the sizes. startTimer then calls scroll and animate from a Timer task. scroll moves startY down
 * and advances the row offsets once per brick height. drawbrick paints the rows, ends the game
 * when the ship's lane has no brick, and scores coins. drawship paints the ship and applies lane
 * moves armed by HandleLeft and HandleRight. Most of the state is static.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import maps.Coinarray;
import maps.Map_1;
import maps.Map_2;
import maps.Map_3;
import maps.Map_4;
import maps.Map_5;
import maps.Map_6;
import maps.ShipMap;

public class Ship {
    private Concept con;
    public static Sprite SpriteShip;
    public static Sprite Spritecoin;
    private int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;
    /**
     * drawship paints the ship at posX and posY, and Concept reads posY to decide when the game is
     * over.
     */
    public static int posX, posY, lB,dy,dx;
	public static boolean goLeft = false;
    public static boolean goRight = false;
    Timer AnimationTimer;
    public static int count = 0;
    /**
     * Counts the map rows already scrolled past, measured from the last row. scroll adds
     * rowsPerStep to both offsets.
     */
    public int brickRowOffset;
    public int coinRowOffset;
    
    // rows of the brick and coin maps currently drawn
    public int lastBrickRow;
    public int visibleBrickRows;
    
    public int lastCoinRow;
    public int visibleCoinRows;
    
    
    static Sprite spriteBrick,spritecoin;
    int brickMap[][] ,shipLanes[][] ,coinmap[][] ; 
    int arr[][];
    static int brickWidth;
    static int brickHeight;
    int brickMapLength,coinMapLength;
    int gameArea;
    public static int startX;
    public static int startY;
    public static int endX;
    public static int startXtemp;
    int loopI;
    int loopJ;
    int tempScreenW = 0;
    int tempScreenH = 0;
    /**
     * Coin map sizes, indexed by MapNumber, which resetItems sets to 0.
     */
    public int MaxCol[]= {6};
    public int MaxRow[]= {600};
    public int MapNumber;
    int ballWidth;
    int ballHeight;
    static boolean collisionFlag = false;
    static boolean initial;
    public boolean jumpleft ,jumpright,boolscore,bool1x,goleft1,goright1;
    public static int lbound;
    int brickCount = 0;
    int screenBallDx1;
    int screenBallDx2;
    int screenBallDy1;
    int rowsPerStep;
    int shipTimerSpeed;
    int coinFrame;
    int slot;
    int frame;
    int tempcoinw;
    int animcounter;
    int animmaxcount;
    int index[]= {0,1,2};
    int shipLane=0;
    int spriteRow;
    /**
     * Ship frame numbers. spriteRow chooses the row: 0 normally, 1 after a first right press, 2
     * after a first left press. frame steps through the row's four entries.
     */
    int animation[][]={{0,1,2,3},{4,5,6,7},{8,9,10,11}};
    
    public Ship(Concept con) {
    	dx = screenW / 3;
        if (screenW < screenH) {
            tempScreenW = screenW ;
            tempScreenH = screenH ;
        } else {
            tempScreenW = screenH ;
            tempScreenH = screenW ;
        }

        // rowsPerStep is how many map rows the view advances each time the scroll offset covers
        // one brick height.
        if (screenH < 200) { 
            screenBallDx1 = 1;
            screenBallDx2 = 2;
            screenBallDy1 = 1;
            rowsPerStep = 1;
        }
        else if (screenH < 320) {
            screenBallDx1 = 1;
            screenBallDx2 = 2;
            screenBallDy1 = 2;
            rowsPerStep = 1;
        } else {
            screenBallDx1 = 3;
            screenBallDx2 = 4;
            screenBallDy1 = 4;
            rowsPerStep = 3;
        }
        this.con = con;
    }
    public void resetItems() {
    		MapNumber =0;
    		// This must run first, because brickMap and coinmap lengths are read below. Only level
    		// 1 fills coinmap.
    		checkLevel();
           goLeft=false;
           goRight=false;
           jumpleft=false;
           jumpright=false;
           goleft1=false;
           goright1=false;
           bool1x=true;
           animcounter=0;
           animmaxcount=10;
           tempcoinw=GameCanvas.imgcoin.getWidth();
           frame=0;
           spriteRow=0;
           count = 0;
           coinFrame=0;
        brickCount = 0;
        brickWidth = GameCanvas.imgBrick.getWidth();
        brickHeight = GameCanvas.imgBrick.getHeight();
        // Lanes are 1.5 brick widths apart, so startX is two widths left of centre. With screenW
        // 240 and 20-pixel bricks, the lanes start at x 80, 110 and 140.
        startX = (screenW / 2) - (brickWidth*2);
        endX = (startX + tempScreenW) ;
        startXtemp = (screenW / 2) - (tempScreenW / 2);
        // Y of the lowest drawn row. scroll moves it down one pixel per tick and puts it back here
        // after each brick height.
        startY = (screenH - 50)+GameCanvas.AdsHeightDisplacement;                              //first brick y position
        brickMapLength = brickMap.length;
        coinMapLength = coinmap.length;
        // Number of whole brick rows that fit once both ad strips and 100 pixels are removed. For
        // example, (320 - 0 - 100) / 20 gives 11.
        gameArea = (screenH - (2*GameCanvas.AdsHeightDisplacement) - 100) / brickHeight;      
        loopI = gameArea; 
        ballWidth = GameCanvas.imgShip.getWidth();  
        ballHeight = GameCanvas.imgShip.getHeight();
        
        lbound = screenH;
        // The first drawbrick pass uses this to put posY two brick heights above the first brick
        // it paints.
        initial = true;
        brickRowOffset =0;
        coinRowOffset =0;
        // One row of three lane flags; the ship is in the column that holds 1.
        shipLanes=new int [1][3];
        fillShipLanes(ShipMap.Map);
        // shipLane indexes the ship lane, 0 to 2. It starts in the middle lane.
        shipLane=1;
    }
    
    
    void fillShipLanes(int[][] map)
    {
    	for(int i=0;i<3;i++)
    	{
    		shipLanes[0][i] = map[0][i];
    	}	
    }
    
    void fillCoinMap(int[][] map)
    {
    	// Builds a new array and copies the map into it, so the zeroed entries left by coin
    	// pickups change only this copy. The source needs at least MaxRow rows of MaxCol columns.
    	coinmap=new int [MaxRow[MapNumber]][MaxCol[MapNumber]];
    	for(int i=0;i<MaxCol[MapNumber];i++)
    	{
    		for(int j=0;j<MaxRow[MapNumber];j++)
    		{
    			coinmap[j][i] = map[j][i];
    		}	
    	}
    }
    
    void checkLevel(){
		
			// Levels 7 and up reuse the level 6 map. A level below 1 matches no branch and leaves
			// brickMap as it was. brickMap points to the map array itself, not to a copy.
			if (GameCanvas.level == 1) 
			{
				brickMap = Map_1.Map;
				fillCoinMap(Coinarray.Map);
			} 
			else if (GameCanvas.level == 2) 
			{
				brickMap = Map_2.Map;
			} 
			else if (GameCanvas.level == 3) 
			{
				brickMap = Map_3.map;
			} 
			else if (GameCanvas.level == 4) 
			{
				brickMap = Map_4.map;
			} 
			else if (GameCanvas.level == 5) 
			{
				brickMap = Map_5.map;
			}
			else if (GameCanvas.level == 6) 
			{
				brickMap = Map_6.map;
			}
			else if (GameCanvas.level >= 7) 
			{
				brickMap = Map_6.map;
			}
			
			
		}
    
    public void createSprite(Sprite SpriteShip,Sprite Spritecoin) {
        Ship.SpriteShip = SpriteShip ;
        Ship.Spritecoin = Spritecoin;
        spriteBrick = new Sprite(GameCanvas.imgBrick, GameCanvas.imgBrick.getWidth(), GameCanvas.imgBrick.getHeight());
        // The coin image is cut into 8 frame columns. animate cycles coinFrame through 0 to 6
        // only.
        spritecoin = new Sprite(GameCanvas.imgcoin, GameCanvas.imgcoin.getWidth()/8, GameCanvas.imgcoin.getHeight());
    }
    
    public void drawship(Graphics g) {
    	// Walks the three lanes from left to right with the same 1.5-width spacing as drawbrick,
    	// and paints the ship wherever the lane flag is 1.
    	posX=startX;
    		for(slot=0;slot<3;slot++)
    		{
    			if(shipLanes[0][slot]==1)
    			{
    				SpriteShip.setFrame(animation[spriteRow][frame]);
    				// Moves the ship left by an eighth of a brick width and up by a sixth of a
    				// brick height from the lane position.
    				SpriteShip.setPosition(posX-((brickWidth/4)/2), posY-((brickHeight/3)/2));
    				SpriteShip.paint(g);
    				moveship(slot);
    			}
    			posX=posX + ((3 * brickWidth )/2 );
    		}
    	posX=startX;
    }
    
    
  public void drawbrick(Graphics g){
	  int tempX = startX;
      int tempY = startY;
      int tempX1 = startX;
      int tempY1 = startY;
		// The map is read from its last row upward. With 600 rows and brickRowOffset at 9, row 590
		// is drawn at startY.
		lastBrickRow = brickMapLength - 1 - brickRowOffset;
		// The loop below draws one row more than this count and stops at row 0.
		visibleBrickRows = screenH / GameCanvas.imgBrick.getHeight();
		for (int i = lastBrickRow; i >= (lastBrickRow - visibleBrickRows)
				&& i >= 0; i--) {
			for (int j = 0; j < 3; j++) {
				if (brickMap[i][j] == 1) {
					spriteBrick.setFrame(0);
					spriteBrick.setPosition(tempX, tempY);
					spriteBrick.paint(g);
					// This lane test uses lastBrickRow, the row drawn at startY, whatever row i
					// is. If that row has 0 in a column where the ship sits, the game ends.
					if(brickMap[lastBrickRow][j]==1)
			    	{
			    		if(brickMap[lastBrickRow][j]==shipLanes[0][index[shipLane]])
			    		{}
			    	}
			    	else if(brickMap[lastBrickRow][j]==0)
			    	{
			    		if(shipLanes[0][j]==1)
			    		{
			    			GameCanvas.gameOver();
			    		} 
			    	}
			    	if (initial) {
			       	   posY = tempY-brickHeight*2;
			           initial = false;
			           
			        }
			    	// Row 0 is the top of the map, so painting one of its bricks means the map's
			    	// end is on screen. The level is then marked cleared and the game stops.
			    	if(i==0){
			    		GameCanvas.beginGame = false;
			    		GameCanvas.boolLevelCleared = true;
			    		
			    	}
				}
				tempX = tempX + ((3 * brickWidth )/2);

			}
			tempY = tempY - brickHeight;
			tempX = startX;
			
		}
		lastCoinRow = coinMapLength - 1 - coinRowOffset;
		visibleCoinRows = screenH / GameCanvas.imgBrick.getHeight();
		for (int k = lastCoinRow; k >= (lastCoinRow - visibleCoinRows)
				&& k >= 0; k--) {
			for (int l = 0; l < 6; l++) {
				if (coinmap[k][l] == 1) {
					spritecoin.setFrame(coinFrame);
					// tempcoinw is the width of the whole coin image, which holds eight frames, so
					// this shift is a sixth of the full strip.
					spritecoin.setPosition(tempX-(tempcoinw/6), tempY1);
					spritecoin.paint(g);
					if (SpriteShip.collidesWith(spritecoin,true)) {
						// At most one coin scores per scroll step. scroll re-arms boolscore
						// each time a row passes.
						if(boolscore){
						coinmap[k][l] = 0;
						GameCanvas.score+=3;
						boolscore = false;
						}
					}
				}
				tempX = tempX + ((3 * brickWidth )/2);

			}
			tempY1 = tempY1 -GameCanvas.imgcoin.getHeight();
			tempX = startX;

		}
	}
    
  
  public void moveship(int slotIndex)
  {
	  if(goLeft)
	  {
		    // Only slots 1 and 2 can move left. At slot 0 the flags stay as they are, but the
		    // press is still used up.
		    if(slotIndex==1 || slotIndex==2)
		    {
		    	shipLanes[0][slotIndex-1]=shipLanes[0][slotIndex];
		    	shipLanes[0][slotIndex]=0; 	
		    }
		    goleft1=false;
			goLeft=false;
			goRight=false;
	  }
	  if(goRight)
	  {
		    if(slotIndex==0 || slotIndex==1)
		    {
		    	shipLanes[0][slotIndex+1]=shipLanes[0][slotIndex];
		    	shipLanes[0][slotIndex]=0; 
		    }
		   goright1=false;
		   goRight = false;
		   goLeft=false;
	  }
  }
    
    /**
     * A first press only arms the jump and shows sprite row 2. A second left press moves the ship,
     * taking shipLane from 1 to 0 or from 2 to 1.
     */
    public void HandleLeft() {
    	goLeft = true;
    	if(jumpleft){
    		goleft1 = true;
    		jumpleft=false;
    		if(shipLane==1){
    		shipLane=0;
    	}
    		if(shipLane==2){
        		shipLane=1;
        	}
    		
        	else if(shipLane==0){
        		shipLane=0;
        	}
    		spriteRow=0;
    	}
    	else{
    		jumpleft=true;
    		// Arming one side disarms the other, so presses that alternate left and right never
    		// move the ship.
    		jumpright=false;
    		spriteRow=2;
    		goLeft = false;
    	}
    }
    
    /**
     * A first press arms the jump and shows sprite row 1. A second right press moves the ship,
     * taking shipLane from 0 to 1 or from 1 to 2.
     */
    public void HandleRight() {
    	goRight = true;
    	if(jumpright){
    		goright1 = true;
    		jumpright=false;
    		if(shipLane==1){
        		shipLane=2;
        	}
    		
        	if(shipLane==0){
        		shipLane=1;
        	}
        	else if(shipLane==2){
        		shipLane=2;
        	}
    		spriteRow=0;
    	}
    	else{
    		jumpright=true;
    		jumpleft=false;
    		spriteRow=1;
    		goRight = false;
    	}
    	
    }
    
    public void HandleDown() {
    	
    }
    
    public void HandleUp() {
    }
    
    public void HandleOk() {
    }
    
    public void scroll() {
    	 // One pixel per tick. With 20-pixel bricks, after 20 ticks startY is the base plus 20;
    	 // the offsets then grow by rowsPerStep, startY goes back to the base and score rises by
    	 // 1.
    	 startY =  startY +  1;
		
		 if(startY == ( (screenH - 50+GameCanvas.AdsHeightDisplacement) + brickHeight) ){
			 brickRowOffset+=rowsPerStep;
			 coinRowOffset+=rowsPerStep;
			 startY = (screenH - 50) +GameCanvas.AdsHeightDisplacement;
			 GameCanvas.score+=1;
			 boolscore=true;
		 }
    }
    public void keyReleased() {
        goLeft = false;
        goRight = false;
    }
    public void startTimer() {
    // Screens larger than 320 by 240 tick every 25 ms and others every 15 ms. The first call fixes
    // the period, because later calls find the Timer already set.
    if(screenH > 320 && screenW > 240)
		 shipTimerSpeed = 25;
	 else
	  shipTimerSpeed =15;
        if (AnimationTimer == null) {
		AnimationTimer = new Timer();
		AnimationTimer.schedule(new AnimationShip(this), 50,shipTimerSpeed);
	}
    }
    
	void animate() {

		if (GameCanvas.beginGame) {
			// animcounter has to exceed animmaxcount, which resetItems sets to 10, so frames
			// advance on every 12th tick. At a 15 ms period that is about every 180 ms.
			if(animcounter>animmaxcount)
			{
				frame++;
				if(frame == 4){
					frame=0;
				}
				coinFrame++;
				if(coinFrame == 7){
					coinFrame = 0;
				}
				animcounter=0;
			}
			else{
				animcounter++;
			}		}
	}
}
