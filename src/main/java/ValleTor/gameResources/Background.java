/*
 * Keeps two copies of the background image stacked vertically and moves them down by roadSpeed
 * pixels per scroll call. When the lower copy reaches the screen bottom, both copies are put back
 * at their starting positions. createSprite and setCoordinates must run before drawRoad, which
 * paints both copies where they currently are. startTimer schedules a repeating
 * AnimationBackground task that is given this object.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background {
	Sprite spriteRoad[];
	int MaxBackground = 2;
	Timer AnimationTimer;
	public static int roadSpeed = 1;
	int tunnel_Background_X[];
	int tunnel_Background_Y[];
	private int screenW = Constants.CANVAS_WIDTH, screenH = Constants.CANVAS_HEIGHT;

	public void createSprite(Image img) {
		spriteRoad = new Sprite[MaxBackground];
		for (int i = 0; i < MaxBackground; i++) {
			spriteRoad[i] = new Sprite(GameCanvas.imgBackground_1,
					GameCanvas.imgBackground_1.getWidth(), GameCanvas.imgBackground_1.getHeight());
		}
	}

	public void setCoordinates() {
		MaxBackground = 2;
		tunnel_Background_X = new int[MaxBackground];
		tunnel_Background_Y = new int[MaxBackground];
		// Tile 0 starts at y 0 and each later tile sits one image height above the previous one,
		// so a 320-pixel image gives Y values 0 and -320.
		int temp_back = 0;
		for (int i = 0; i < MaxBackground; i++) {
			tunnel_Background_Y[i] = temp_back;
			temp_back = temp_back - GameCanvas.imgBackground_1.getHeight();
			tunnel_Background_X[i] = 0;
		}
	}

	public void drawRoad(Graphics g) {
		// Indexes 0 and 1 are fixed here, so this needs MaxBackground to be 2 and both arrays to
		// be filled.
		spriteRoad[0].setFrame(0);
		spriteRoad[0].setPosition(tunnel_Background_X[0], tunnel_Background_Y[0]);
		spriteRoad[0].paint(g);
		
		spriteRoad[1].setFrame(0);
		spriteRoad[1].setPosition(tunnel_Background_X[1], tunnel_Background_Y[1]);
		spriteRoad[1].paint(g);
	}

	public void startTimer() {
		// Because of the null check, repeated calls create only one Timer. The task first runs
		// after 100 ms and then every 5 ms.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationBackground(this), 100, 5);
		}
	}

	void scroll() {

		if (GameCanvas.beginGame) {
			for (int i = 0; i < MaxBackground; i++) {
				tunnel_Background_Y[i] += roadSpeed;
				// Only tile 0 is tested because it is the lower tile. Once it reaches screenH,
				// both tiles are stacked again from y 0 upward.
				if (tunnel_Background_Y[0] >= screenH) {
					
					int temp_back = 0;
					for(int j=0;j< MaxBackground;j++){
						tunnel_Background_Y[j] = temp_back;
						temp_back = temp_back - GameCanvas.imgBackground_1.getHeight();
						tunnel_Background_X[j] = 0;
					}
				}
			}
		}
	}
}
