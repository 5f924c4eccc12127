/*
 * Owns a Ship made in the constructor and passes sprite and reset calls on to it. Each draw first
 * ends the game if the ship's shared Y has passed the first-brick line, then paints the bricks and
 * the ship on top.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Concept {

	private Sprite spriteShip,spritecoin;
    int dy = 1;
    public Ship ship;
    private GameCanvas GC;
    private int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;
    public Concept(GameCanvas GC) {
        this.GC = GC;
        ship = new Ship(this);
    }
    public void resetItems() {
    	ship.resetItems();
    	ship.startTimer();
    }
	
    public void createSprite(Sprite spriteShip,Sprite spritecoin) {
        this.spritecoin=spritecoin;
    	this.spriteShip = spriteShip;
        ship.createSprite(spriteShip,spritecoin);
    }
	
    public void draw(Graphics g) {
    	// This is the same value that Ship.resetItems gives startY for the lowest brick row.
    	if (Ship.posY > (screenH - 50)+GameCanvas.AdsHeightDisplacement) {
			GameCanvas.gameOver();
		}
    	ship.drawbrick(g);
    	ship.drawship(g);
    }
	
}
