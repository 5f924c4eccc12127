package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * The loading screen shown while the MIDlet builds its screens. It also loads the back button
 * and scales every game image.
 */
public class LoadingCanvas extends Canvas
{
    public static Image back;

    public LoadingCanvas()
    {
        setFullScreenMode(true);
        try
        {
            back=scaleImage(Image.createImage("/res/back.png"),48,30);
        }catch(Exception e){}
    }

    protected void paint(Graphics g)
    {
        g.setColor(25,25,25);
        g.fillRect(0,0,getWidth(),getHeight());
        g.setColor(255,255,255);
        g.drawString("Loading...",getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.BASELINE);
    }

    /*
     * Resizes an image to exactly width by height, keeping its transparency.
     */
    public static Image scaleImage(Image src,int width,int height)
    {
        int srcW=src.getWidth();
        int srcH=src.getHeight();
        int[] srcRGB=new int[srcW*srcH];
        src.getRGB(srcRGB,0,srcW,0,0,srcW,srcH);
        int[] dstRGB=new int[width*height];
        for(int y=0;y<height;y++)
        {
            int row=(y*srcH/height)*srcW;
            for(int x=0;x<width;x++)
                dstRGB[y*width+x]=srcRGB[row+x*srcW/width];
        }
        return Image.createRGBImage(dstRGB,width,height,true);
    }
}
