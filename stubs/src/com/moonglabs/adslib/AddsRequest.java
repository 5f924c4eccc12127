/*
 * Stand-in for the outside ad library's request. There is no ad network here, so every
 * request answers at once through adsReceivedError.
 */
package src.com.moonglabs.adslib;

public class AddsRequest
{
    public static final int NO_NETWORK=1;

    public static void requestAds(AddsResponce listener)
    {
        listener.adsReceivedError(NO_NETWORK);
    }
}
