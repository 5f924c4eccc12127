/*
 * Stand-in for the outside ad library: the listener the game canvas implements.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce
{
    // Element 0 is the ad image, element 1 its link.
    public void adsReceived(Vector vector);
    public void adsReceivedError(int error);
}
