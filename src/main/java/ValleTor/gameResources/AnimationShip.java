/*
 * Timer task that, once the game has begun, scrolls the given Ship and advances its animation.
 */
package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class AnimationShip extends TimerTask
{
 Ship ship;
 
 public AnimationShip(Ship ship)
 {
	 this.ship = ship;
 }
	@Override
	public void run()
	{
    	if (GameCanvas.beginGame)
		{
    		ship.scroll();
    		ship.animate();
		}
    	
	}
}
