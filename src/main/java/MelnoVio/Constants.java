package MelnoVio;

/*
 * The fixed layout size the game is drawn for.
 */
public class Constants
{
    public static final int CANVAS_WIDTH=240;
    public static final int CANVAS_HEIGHT=320;
}
